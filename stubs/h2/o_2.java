// Stand-in for a shrunk track selector's per-group track info factory.
package h2;

public interface o_2
{
    com.google.common.collect.ImmutableList a(int rendererIndex, h1.u0_2 group, int[] support);
}
