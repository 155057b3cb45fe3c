package stubserver;

/** Endpoints of the video area: perfect videos, coaches, comments, likes, search. */
class VideoApi implements Api {

    @Override
    public void register(Router r) {
    }
}
