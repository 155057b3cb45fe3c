package stubserver;

/** Endpoints of the dance team area: teams, members, applications, team videos and activities. */
class TeamApi implements Api {

    @Override
    public void register(Router r) {
    }
}
