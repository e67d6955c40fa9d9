// Stand-in for Play services' pending request.
package a3;

public class i_2 {
}
