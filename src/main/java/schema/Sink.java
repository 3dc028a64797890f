/*
 * accept takes an f_2 writer and a value. getSink has the same signature as Resolver's.
 */
package schema;

import O3.g_2;
import P3.f_2;

public interface Sink {
    g_2 getSink();

    void accept(f_2 writer, Object value);
}
