// Stand-in for the app's HTTP server: one area of endpoints registers its routes here.
package stubserver;

/** An area of the server: registers its POST (and GET) routes on the router. */
public interface Api {
    void register(Router r);
}
