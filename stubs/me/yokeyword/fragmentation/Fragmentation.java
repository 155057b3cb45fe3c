// Replacement for Fragmentation (not served here): the global setup; only the exception handler is kept,
// it receives transactions refused after the activity state was saved.
package me.yokeyword.fragmentation;

public class Fragmentation {

    public interface ExceptionHandler {
        void onException(Exception e);
    }

    private static Fragmentation instance = new Fragmentation();

    private ExceptionHandler handler;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        return instance;
    }

    /** Passes the exception to the installed handler, or throws it when there is none. */
    void handle(RuntimeException e) {
        if (handler == null) {
            throw e;
        }
        handler.onException(e);
    }

    public static class FragmentationBuilder {
        private final Fragmentation built = new Fragmentation();

        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            built.handler = handler;
            return this;
        }

        public Fragmentation install() {
            instance = built;
            return built;
        }
    }
}
