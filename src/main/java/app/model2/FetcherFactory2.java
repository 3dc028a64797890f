/*
 * Declares the factory call that maps data, request options and params to a fetch result.
 */
package app.model2;

import loader.EmptyListContent;
import request.RequestOptions;

public interface FetcherFactory2 {
    FetchResult fetch(Object data, RequestOptions options, EmptyListContent params);
}
