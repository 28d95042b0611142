// Stand-in for the lifecycle library's view model creation extras.
package h0;

public class b_2 {
}
