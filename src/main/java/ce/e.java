/*
 * Contract for types that hand out a u3.a_2 through b().
 */
package ce;

public interface e {
    u3.a_2 b();
}
