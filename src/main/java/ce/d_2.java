/*
 * Holds one u3.a_2, created along with each d_2, in field a.
 */
package ce;

public final class d_2 {
    public final u3.a_2 a = new u3.a_2();
}
