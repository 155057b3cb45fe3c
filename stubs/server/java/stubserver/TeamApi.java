// Stand-in for the app's HTTP server: the dance team area (teams, members, join applications, team videos and activities).
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A team's members are the users whose teamId is the team's id; the leader is always one of them. Requests
 * without a user id are answered for the session user.
 */
class TeamApi implements Api {
    private static final int PAGE_SIZE = 10;
    private static final int TEAM_VIDEO = 6;
    private static final int SPORT = 0;
    private static final int BUY = 1;

    static class Team {
        int id;
        String name;
        String introduction;
        long leaderId;
        String headImgUrl;
        String qrCode;
        String province;
        String city;
        String area;
        int level;
    }

    static class Application {
        int teamId;
        long userId;
    }

    static class Video {
        int id;
        String videoName;
        String videoContent;
        String videoImg;
        String videoUrl;
        int videoType = TEAM_VIDEO;
        int thumbsUp;
        int playCount;
        int teamId;
    }

    static class Commodity {
        int id;
        String name;
        String describe;
        int integral;
        double price;
        String img;
    }

    /** type 0 sport, 1 group buy; the seed's date strings become the LocalDate fields. */
    static class Activity {
        int id;
        int teamId;
        int type;
        String title;
        String remarks;
        String img;
        String startTime;
        String endTime;
        String signUpTime;
        transient LocalDate start;
        transient LocalDate end;
        transient LocalDate signUp;
        String activityAddress;
        int activityNumber;
        int integral;
        int commodityId;
        int integralSum;
        double priceSum;
    }

    private State state;
    private List<Team> teams;
    private List<Application> applications;
    private List<Video> videos;
    private List<Commodity> commodities;
    private List<Activity> activities;

    @Override
    public void register(Router r, State st) {
        state = st;
        teams = st.list("teams", Team.class);
        applications = st.list("teamApplications", Application.class);
        videos = st.list("teamVideos", Video.class);
        commodities = st.list("teamBuyCommodities", Commodity.class);
        activities = st.list("teamActivities", Activity.class);
        for (Activity a : activities) {
            a.start = date(a.startTime);
            a.end = date(a.endTime);
            a.signUp = date(a.signUpTime);
        }
        r.post("api/team/getDanceTeam", this::getDanceTeam);
        r.post("api/danceActivity/getLeaderId", this::getLeaderId);
        r.post("api/team/createDanceTeam", this::createDanceTeam);
        r.post("api/team/getDanceTeamByQrcode", this::getDanceTeamByQrcode);
        r.post("api/team/applyDanceTeam", this::applyDanceTeam);
        r.post("api/team/getDanceTeamMember", this::getDanceTeamMember);
        r.post("api/team/kickPeople", this::kickPeople);
        r.post("api/team/transferTeam", this::transferTeam);
        r.post("api/team/logoutDanceTeam", this::logoutDanceTeam);
        r.post("api/team/getDanceTeamVideo", this::getDanceTeamVideo);
        r.post("api/team/deleteVideo", this::deleteVideo);
        r.post("api/team/addDanceTeamVide", this::addDanceTeamVideo);
        r.post("api/danceActivity/getActivityByTeamId", this::getActivityByTeamId);
        r.post("api/danceActivity/getTeamBuyActivityById", this::getActivityById);
        r.post("api/danceActivity/getTeamBuyCommodity", this::getTeamBuyCommodity);
        r.post("api/danceActivity/saveSportsActivity", this::saveSportsActivity);
        r.post("api/danceActivity/saveTeamBuyActivity", this::saveTeamBuyActivity);
    }

    // ---- teams and members ----

    private Reply getDanceTeam(Request req) {
        Team t = teamOf(req.user("userId"));
        return t == null ? Reply.error(3) : Reply.ok(bean(t));
    }

    private Reply getLeaderId(Request req) {
        State.User u = req.user("userId");
        Team t = req.num("teamId") != 0 ? team(req.num("teamId")) : teamOf(u);
        return u != null && t != null && t.leaderId == u.userId ? Reply.ok() : Reply.error(14);
    }

    private Reply createDanceTeam(Request req) {
        State.User u = req.user("danceTeamLeader");
        String name = req.str("danceTeamName");
        if (u == null) {
            return Reply.error(7);
        }
        if (teamOf(u) != null) {
            return Reply.error(11);
        }
        if (name == null || name.trim().isEmpty() || req.files().isEmpty()) {
            return Reply.error(12);
        }
        Team t = new Team();
        t.id = State.nextId(teams, o -> o.id);
        t.name = name.trim();
        t.introduction = req.str("danceTeamIntroduction");
        t.province = req.str("danceTeamProvince");
        t.city = req.str("danceTeamCity");
        t.area = req.str("danceTeamArea");
        t.headImgUrl = req.files().get(0).url;
        t.qrCode = "1/" + t.id;
        t.leaderId = u.userId;
        teams.add(t);
        join(u, t);
        return Reply.ok(bean(t));
    }

    private Reply getDanceTeamByQrcode(Request req) {
        String code = req.str("teamQrCode");
        Team t = State.first(teams, o -> o.qrCode.equals(code));
        return t == null ? Reply.error(3) : Reply.ok(bean(t));
    }

    /** Records a request to join; nobody in the app approves it yet. */
    private Reply applyDanceTeam(Request req) {
        State.User u = req.user("userId");
        Team t = team(req.num("teamId"));
        if (u == null) {
            return Reply.error(7);
        }
        if (t == null) {
            return Reply.error(3);
        }
        if (teamOf(u) != null || State.first(applications, a -> a.userId == u.userId) != null) {
            return Reply.error(11);
        }
        Application a = new Application();
        a.teamId = t.id;
        a.userId = u.userId;
        applications.add(a);
        return Reply.ok();
    }

    private Reply getDanceTeamMember(Request req) {
        Team t = req.num("teamId") != 0 ? team(req.num("teamId")) : teamOf(req.user());
        return t == null ? Reply.error(3) : Reply.ok(bean(t));
    }

    private Reply kickPeople(Request req) {
        State.User leader = req.user("danceTeamLeader");
        State.User target = state.user(req.id("userId"));
        Team t = teamOf(target);
        if (t == null) {
            return Reply.error(3);
        }
        if (leader == null || t.leaderId != leader.userId) {
            return Reply.error(14);
        }
        if (target.userId == t.leaderId) {
            return Reply.error(11);
        }
        leave(target);
        return Reply.ok();
    }

    private Reply transferTeam(Request req) {
        State.User leader = req.user("danceTeamLeader");
        Team t = teamOf(leader);
        if (t == null || t.leaderId != leader.userId) {
            return Reply.error(14);
        }
        State.User next = state.user(req.id("userId"));
        if (next == null || next.teamId != t.id) {
            return Reply.error(3);
        }
        t.leaderId = next.userId;
        return Reply.ok();
    }

    /** A leader hands the team over first; a leader alone in the team ends it. */
    private Reply logoutDanceTeam(Request req) {
        State.User u = req.user("userId");
        Team t = teamOf(u);
        if (t == null) {
            return Reply.error(3);
        }
        if (t.leaderId == u.userId) {
            if (members(t).size() > 1) {
                return Reply.error(11);
            }
            teams.remove(t);
            applications.removeIf(a -> a.teamId == t.id);
            videos.removeIf(v -> v.teamId == t.id);
            activities.removeIf(a -> a.teamId == t.id);
        }
        leave(u);
        return Reply.ok();
    }

    // ---- team videos ----

    private Reply getDanceTeamVideo(Request req) {
        Team t = team(req.num("teamId"));
        if (t == null) {
            return Reply.error(3);
        }
        return Reply.ok(Reply.wrap("list", State.where(videos, v -> v.teamId == t.id)));
    }

    private Reply deleteVideo(Request req) {
        int id = req.num("id");
        Video v = video(id);
        if (v == null) {
            return Reply.error(3);
        }
        Team t = team(v.teamId);
        if (t == null || req.user() == null || t.leaderId != req.user().userId) {
            return Reply.error(10);
        }
        videos.remove(v);
        return Reply.ok();
    }

    /** Parts: the thumbnail, then the video. */
    private Reply addDanceTeamVideo(Request req) {
        Team t = team(req.num("teamId"));
        String name = req.str("videoName");
        String content = req.str("videoContent");
        if (t == null) {
            return Reply.error(3);
        }
        if (req.user() == null || t.leaderId != req.user().userId) {
            return Reply.error(14);
        }
        if (req.files().size() < 2 || name == null || name.isEmpty() || content == null || content.isEmpty()) {
            return Reply.error(12);
        }
        Video v = new Video();
        v.id = State.nextId(videos, o -> o.id);
        v.teamId = t.id;
        v.videoName = name;
        v.videoContent = content;
        v.videoImg = req.files().get(0).url;
        v.videoUrl = req.files().get(1).url;
        videos.add(v);
        return Reply.ok();
    }

    // ---- team activities ----

    /** Newest start first, PAGE_SIZE a page; dates as yyyy-MM-dd. */
    private Reply getActivityByTeamId(Request req) {
        Team t = req.num("teamId") != 0 ? team(req.num("teamId")) : teamOf(req.user());
        if (t == null) {
            return Reply.error(3);
        }
        List<Activity> all = State.where(activities, a -> a.teamId == t.id);
        all.sort(Comparator.comparing((Activity a) -> a.start).reversed().thenComparing(a -> -a.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Activity a : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("type", a.type);
            m.put("img", a.img == null ? "" : a.img);
            m.put("title", a.title);
            m.put("startTime", a.start.toString());
            m.put("endTime", a.end.toString());
            list.add(m);
        }
        return Reply.ok(Reply.paged("sportsList", list, req.num("pageIndex"), PAGE_SIZE));
    }

    /** SportsActivity for type 0, TeamBuyActivityResponse for type 1. */
    private Reply getActivityById(Request req) {
        int id = req.num("id");
        int type = req.num("type");
        Activity a = State.first(activities, o -> o.id == id && o.type == type);
        if (a == null) {
            return Reply.error(3);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("startTime", a.start.toString());
        m.put("endTime", a.end.toString());
        m.put("remarks", a.remarks);
        if (a.type == SPORT) {
            m.put("activityTitle", a.title);
            m.put("signUpTime", a.signUp == null ? "" : a.signUp.toString());
            m.put("activityAddress", a.activityAddress);
            m.put("activityNumber", a.activityNumber);
            m.put("integral", a.integral);
        } else {
            m.put("title", a.title);
            m.put("integralSum", a.integralSum);
            m.put("priceSum", a.priceSum);
            m.put("commotidy", commodity(a.commodityId));
        }
        return Reply.ok(m);
    }

    private Reply getTeamBuyCommodity(Request req) {
        return Reply.ok(Reply.wrap("list", commodities));
    }

    private Reply saveSportsActivity(Request req) {
        Team t = ledTeam(req);
        Activity a = newActivity(req, t, SPORT, req.str("activityTitle"));
        if (t == null) {
            return Reply.error(14);
        }
        if (a == null || req.num("activityNumber") <= 0 || (a.signUp = date(req.str("signUpTime"))) == null
                || a.signUp.isAfter(a.start)) {
            return Reply.error(12);
        }
        a.activityAddress = req.str("activityAddress");
        a.activityNumber = req.num("activityNumber");
        a.integral = req.num("integral");
        activities.add(a);
        return Reply.ok();
    }

    private Reply saveTeamBuyActivity(Request req) {
        Team t = ledTeam(req);
        Activity a = newActivity(req, t, BUY, req.str("title"));
        Commodity c = commodity(req.num("commodityId"));
        if (t == null) {
            return Reply.error(14);
        }
        if (a == null || c == null) {
            return Reply.error(12);
        }
        a.commodityId = c.id;
        a.img = c.img;
        a.remarks = req.str("remarks");
        activities.add(a);
        return Reply.ok();
    }

    /** The team the session user leads, or null. */
    private Team ledTeam(Request req) {
        Team t = teamOf(req.user());
        return t != null && t.leaderId == req.user().userId ? t : null;
    }

    /** A new activity of the team, or null when the title or dates are missing or wrong. */
    private Activity newActivity(Request req, Team t, int type, String title) {
        Activity a = new Activity();
        a.start = date(req.str("startTime"));
        a.end = date(req.str("endTime"));
        if (title == null || title.trim().isEmpty() || a.start == null || a.end == null || a.end.isBefore(a.start)) {
            return null;
        }
        a.id = State.nextId(activities, o -> o.id);
        a.teamId = t == null ? 0 : t.id;
        a.type = type;
        a.title = title.trim();
        return a;
    }

    // ---- helpers ----

    /** The team video with that id, or null; VideoApi counts its likes and comments. */
    Video video(int id) {
        return State.first(videos, v -> v.id == id);
    }

    private Team team(int id) {
        return State.first(teams, t -> t.id == id);
    }

    private Team teamOf(State.User u) {
        return u == null ? null : team(u.teamId);
    }

    private Commodity commodity(int id) {
        return State.first(commodities, c -> c.id == id);
    }

    /** Leader first. */
    private List<State.User> members(Team t) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : state.users) {
            if (u.teamId == t.id) {
                list.add(u.userId == t.leaderId ? 0 : list.size(), u);
            }
        }
        return list;
    }

    private void join(State.User u, Team t) {
        u.teamId = t.id;
        u.danceTeamName = t.name;
        u.danceTeamLevel = t.level;
        applications.removeIf(a -> a.userId == u.userId);
    }

    private static void leave(State.User u) {
        u.teamId = 0;
        u.danceTeamName = null;
        u.danceTeamLevel = 0;
    }

    /** DanceTeamResponseBean */
    private Map<String, Object> bean(Team t) {
        State.User leader = state.user(t.leaderId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("teamId", t.id);
        m.put("teamName", t.name);
        m.put("teamLeader", leader == null ? "" : leader.userNickName);
        m.put("teamIntroduction", t.introduction);
        m.put("teamHeadImgUrl", t.headImgUrl);
        m.put("teamQrCode", t.qrCode);
        List<Map<String, Object>> mates = new ArrayList<>();
        for (State.User u : members(t)) {
            Map<String, Object> mate = new LinkedHashMap<>();
            mate.put("userId", u.userId);
            mate.put("userName", u.userNickName);
            mate.put("sex", u.userSex);
            mates.add(mate);
        }
        m.put("teammates", mates);
        return m;
    }

    /** "yyyy/M/d" (the create screens) or "yyyy-MM-dd" (seed), else null. */
    private static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[/-]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
