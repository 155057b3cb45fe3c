// Stand-in for the app's HTTP server: one area of endpoints registers its routes here.
package stubserver;

/** An area of the server: reads its tables from the freshly loaded state and registers its POST (and GET) routes. */
public interface Api {
    void register(Router r, State st);
}
