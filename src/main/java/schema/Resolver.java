/*
 * resolve maps an e input to an Object. getSink has the same signature as Sink's.
 */
package schema;

import O3.g_2;
import P3.e;

public interface Resolver {
    g_2 getSink();

    Object resolve(e input);
}
