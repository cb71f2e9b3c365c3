// Stand-in for a shrunk track selector's selection parameters.
package h2;

public class k
{
}
