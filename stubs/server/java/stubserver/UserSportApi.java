package stubserver;

/** Endpoints of the user and sport area: dance force, rankings, records, certifications, awards, equipment, steps. */
class UserSportApi implements Api {

    @Override
    public void register(Router r) {
    }
}
