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
        int teamId;
        String videoName;
        String videoContent;
        String videoImg;
        String videoUrl;
        int thumbsUp;
        int playCount;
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
    public void register(Router r) {
        on(r, "api/team/getDanceTeam", this::getDanceTeam);
        on(r, "api/danceActivity/getLeaderId", this::getLeaderId);
        on(r, "api/team/createDanceTeam", this::createDanceTeam);
        on(r, "api/team/getDanceTeamByQrcode", this::getDanceTeamByQrcode);
        on(r, "api/team/applyDanceTeam", this::applyDanceTeam);
        on(r, "api/team/getDanceTeamMember", this::getDanceTeamMember);
        on(r, "api/team/kickPeople", this::kickPeople);
        on(r, "api/team/transferTeam", this::transferTeam);
        on(r, "api/team/logoutDanceTeam", this::logoutDanceTeam);
        on(r, "api/team/getDanceTeamVideo", this::getDanceTeamVideo);
        on(r, "api/team/deleteVideo", this::deleteVideo);
        on(r, "api/team/addDanceTeamVide", this::addDanceTeamVideo);
        on(r, "api/danceActivity/getActivityByTeamId", this::getActivityByTeamId);
        on(r, "api/danceActivity/getTeamBuyActivityById", this::getActivityById);
        on(r, "api/danceActivity/getTeamBuyCommodity", this::getTeamBuyCommodity);
        on(r, "api/danceActivity/saveSportsActivity", this::saveSportsActivity);
        on(r, "api/danceActivity/saveTeamBuyActivity", this::saveTeamBuyActivity);
    }

    /** Registers the route, reading the area's tables on the first call. */
    private void on(Router r, String path, Router.Handler h) {
        r.post(path, req -> {
            if (state != req.state()) {
                state = req.state();
                teams = state.list("teams", Team.class);
                applications = state.list("teamApplications", Application.class);
                videos = state.list("teamVideos", Video.class);
                commodities = state.list("teamBuyCommodities", Commodity.class);
                activities = state.list("teamActivities", Activity.class);
                for (Activity a : activities) {
                    a.start = date(a.startTime);
                    a.end = date(a.endTime);
                    a.signUp = date(a.signUpTime);
                }
            }
            return h.handle(req);
        });
    }

    // ---- teams and members ----

    private Reply getDanceTeam(Request req) {
        Team t = teamOf(user(req, "userId"));
        return t == null ? Reply.error(3) : Reply.ok(bean(t));
    }

    private Reply getLeaderId(Request req) {
        State.User u = user(req, "userId");
        Team t = req.num("teamId") != 0 ? team(req.num("teamId")) : teamOf(u);
        return u != null && t != null && t.leaderId == u.userId ? Reply.ok() : Reply.error(14);
    }

    private Reply createDanceTeam(Request req) {
        State.User u = user(req, "danceTeamLeader");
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
        for (Team o : teams) {
            t.id = Math.max(t.id, o.id);
        }
        t.id++;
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
        for (Team t : teams) {
            if (t.qrCode.equals(code)) {
                return Reply.ok(bean(t));
            }
        }
        return Reply.error(3);
    }

    /** Records a request to join; nobody in the app approves it yet. */
    private Reply applyDanceTeam(Request req) {
        State.User u = user(req, "userId");
        Team t = team(req.num("teamId"));
        if (u == null) {
            return Reply.error(7);
        }
        if (t == null) {
            return Reply.error(3);
        }
        if (teamOf(u) != null) {
            return Reply.error(11);
        }
        for (Application a : applications) {
            if (a.userId == u.userId) {
                return Reply.error(11);
            }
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
        State.User leader = user(req, "danceTeamLeader");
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
        State.User leader = user(req, "danceTeamLeader");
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
        State.User u = user(req, "userId");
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
        List<Map<String, Object>> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.teamId == t.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", v.id);
                m.put("videoName", v.videoName);
                m.put("videoContent", v.videoContent);
                m.put("videoImg", v.videoImg);
                m.put("videoUrl", v.videoUrl);
                m.put("videoType", TEAM_VIDEO);
                m.put("thumbsUp", v.thumbsUp);
                m.put("playCount", v.playCount);
                m.put("teamId", v.teamId);
                list.add(m);
            }
        }
        return Reply.ok(wrap("list", list));
    }

    private Reply deleteVideo(Request req) {
        Video v = null;
        for (Video o : videos) {
            if (o.id == req.num("id")) {
                v = o;
            }
        }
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
        for (Video o : videos) {
            v.id = Math.max(v.id, o.id);
        }
        v.id++;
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
        List<Activity> all = new ArrayList<>();
        for (Activity a : activities) {
            if (a.teamId == t.id) {
                all.add(a);
            }
        }
        all.sort(Comparator.comparing((Activity a) -> a.start).reversed().thenComparing(a -> -a.id));
        int page = Math.max(1, req.num("pageIndex"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Activity a = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("type", a.type);
            m.put("img", a.img == null ? "" : a.img);
            m.put("title", a.title);
            m.put("startTime", a.start.toString());
            m.put("endTime", a.end.toString());
            list.add(m);
        }
        Map<String, Object> m = wrap("sportsList", list);
        m.put("totalPage", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return Reply.ok(m);
    }

    /** SportsActivity for type 0, TeamBuyActivityResponse for type 1. */
    private Reply getActivityById(Request req) {
        for (Activity a : activities) {
            if (a.id == req.num("id") && a.type == req.num("type")) {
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
        }
        return Reply.error(3);
    }

    private Reply getTeamBuyCommodity(Request req) {
        return Reply.ok(wrap("list", commodities));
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
        for (Activity o : activities) {
            a.id = Math.max(a.id, o.id);
        }
        a.id++;
        a.teamId = t == null ? 0 : t.id;
        a.type = type;
        a.title = title.trim();
        return a;
    }

    // ---- helpers ----

    /** The user the field names, else the session user. */
    private State.User user(Request req, String field) {
        return req.id(field) != 0 ? state.user(req.id(field)) : req.user();
    }

    private Team team(int id) {
        for (Team t : teams) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private Team teamOf(State.User u) {
        return u == null ? null : team(u.teamId);
    }

    private Commodity commodity(int id) {
        for (Commodity c : commodities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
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

    private static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
