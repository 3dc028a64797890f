/*
 * Accepts only http and https Uri data and builds an HttpFetcher from the URL string, the two lazy
 * mappers and the cache flag. Any other scheme yields null.
 */
package app.model2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import lazy.Lazy;
import lazy.LazyImpl;
import loader.EmptyListContent;
import request.RequestOptions;

public final class HttpFetcherFactory implements FetcherFactory2 {
    /**
     * The Lazy values are passed on without being read here, so building a fetcher does not force
     * them.
     */
    public final Lazy uriMapper;
    public final Lazy urlMapper;
    public final boolean useCache;

    public HttpFetcherFactory(LazyImpl uriMapper, LazyImpl urlMapper, boolean z) {
        this.uriMapper = uriMapper;
        this.urlMapper = urlMapper;
        this.useCache = z;
    }

    @Override
    public final FetchResult fetch(Object data, RequestOptions options, EmptyListContent params) {
        Uri uri = (Uri) data;
        // Scheme matching is exact and case-sensitive, so a scheme spelled HTTP returns null.
        if (!Intrinsics.areEqual(uri.getScheme(), "http") && !Intrinsics.areEqual(uri.getScheme(), "https")) {
            return null;
        }
        return new HttpFetcher(uri.toString(), options, this.uriMapper, this.urlMapper, this.useCache);
    }
}
