// Stand-in for the app's HTTP server: the user and sport area (dance force, rankings, records, certifications, awards, equipment, steps).
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Tables of data-usersport.json, read once per server start. Teams are the users' teamId/danceTeamName; a team's value is
 * the sum of its members' danceValueSum.
 */
class UserSportApi implements Api {
    private static final DateTimeFormatter EQUIPMENT_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String COACH = "广场舞教练员证";
    private static final String REFEREE = "广场舞裁判员证";

    static class DanceRecord {
        int userId;
        int danceValue;
        String integOperDesc;
        String createTs;
    }

    /** 1 未认证, 2 认证中, 3 认证, 4 没有通过, 5 认证过期. */
    static class Technical {
        int technicalId;
        int userId;
        String technicalCategory;
        int technicalLevel;
        String technicalCompany;
        String technicalData;
        List<String> photos = new ArrayList<>();
        int technicalStatus;
    }

    /** 0 认证中, 1 认证, 2 没有通过, 3 认证过期, 4 未认证. */
    static class Obtain {
        int obtainId;
        int userId;
        String obtainHonor;
        String obtainLevel;
        String obtainCertificate;
        String obtainCompany;
        String obtainDate;
        List<String> photos = new ArrayList<>();
        String obtainVideo;
        int obtainStatus;
        String createTs;
        String updateTs;
    }

    /** status: 1 已购买, 2 未使用, 3 使用中, 4 已过期; dates "yyyy/MM/dd". */
    static class Equipment {
        int equipmentId;
        int userId;
        String equipmentName;
        double equipmentAddition;
        String equipmentPhoto;
        String buyDate;
        String overdueDate;
        int status;
    }

    /** Thumbs-up count of a user (userId) or a team (teamId). */
    static class Thumbs {
        long userId;
        int teamId;
        int thumbsUp;
    }

    static class Steps {
        int userId;
        String date;   // yyyy-MM-dd
        int stepNumber;
    }

    private List<DanceRecord> records;
    private List<Technical> technicals;
    private List<Obtain> obtains;
    private List<Equipment> equipment;
    private List<Thumbs> thumbs;
    private List<Steps> steps;

    @Override
    public void register(Router r, State st) {
        records = st.list("danceValueRecords", DanceRecord.class);
        technicals = st.list("technicals", Technical.class);
        obtains = st.list("obtains", Obtain.class);
        equipment = st.list("equipment", Equipment.class);
        thumbs = st.list("thumbs", Thumbs.class);
        steps = st.list("sportSteps", Steps.class);
        r.post("api/user/getDanceDetails", this::getDanceDetails);
        r.post("api/dance/getMyRanking", this::getMyRanking);
        r.post("api/danceTeam/getTeamRanking", this::getTeamRanking);
        r.post("api/dance/getDanceValueDate", this::getDanceValueDate);
        r.post("api/dance/getDanceValueList", this::getDanceValueList);
        r.post("api/technical/getTechnicalList", this::getTechnicalList);
        r.post("api/technical/insertTechnical", this::insertTechnical);
        r.post("api/obtain/getObtainList", this::getObtainList);
        r.post("api/equipment/getEquipmentList", this::getEquipmentList);
        r.post("api/sport/getSportsByWeek", req -> sports(req, "week"));
        r.post("api/sport/getSportsByMonth", req -> sports(req, "month"));
        r.post("api/sport/getSportsMonthSummary", req -> sports(req, "year"));
    }

    /** The user of the userId field, derived fields set; null when unknown. */
    private static State.User user(Request req) {
        State.User u = req.state().user(req.id("userId"));
        return u == null ? null : req.state().fresh(u);
    }

    /** DancerDetailsResponse: rank among all users, the team's rank among teams (0 without one), active equipment bonus. */
    private Reply getDanceDetails(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("personalRanking", rank(users(req, 0), u));
        m.put("teamRanking", u.teamId == 0 ? 0 : rankOfTeam(teamValues(req), u.teamId));
        m.put("equipmentAddition", addition(u.userId));
        return Reply.ok(m);
    }

    /** DancerValueResponse: all users, or the members of teamId; the user's own row in danceValueJson. */
    private Reply getMyRanking(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        int teamId = req.num("teamId");
        if (teamId != 0 && u.teamId != teamId) {
            return Reply.error(3);
        }
        List<State.User> ranked = users(req, teamId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User o : ranked.subList(0, Math.min(50, ranked.size()))) {
            list.add(dancerRow(ranked, o));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("danceValueJson", dancerRow(ranked, u));
        m.put("list", list);
        return Reply.ok(m);
    }

    /** DancerTeamValueResponse: every team by total value; the user's team in danceTeamValueJson. */
    private Reply getTeamRanking(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        if (u.teamId == 0 || u.teamId != req.num("teamId")) {
            return Reply.error(3);
        }
        Map<Integer, Integer> values = teamValues(req);
        List<Integer> teams = new ArrayList<>(values.keySet());
        teams.sort((a, b) -> values.get(b) - values.get(a));
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> own = null;
        for (int teamId : teams) {
            State.User member = State.first(req.state().users, o -> o.teamId == teamId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ranking", rankOfTeam(values, teamId));
            row.put("teamId", teamId);
            row.put("teamName", member.danceTeamName);
            row.put("nickUserName", member.danceTeamName);
            row.put("danceTeamLevel", member.danceTeamLevel);
            row.put("danceTeamValue", values.get(teamId));
            row.put("thumbsUp", thumbsOf(0, teamId));
            list.add(row);
            own = teamId == u.teamId ? row : own;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("danceTeamValueJson", own);
        m.put("list", list);
        return Reply.ok(m);
    }

    /** DanceValueJson: the user's total and the months ("yyyy-MM") with records, newest first. */
    private Reply getDanceValueDate(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalDanceValue", u.danceValueSum);
        m.put("list", State.months(State.where(records, r -> r.userId == u.userId), r -> r.createTs));
        return Reply.ok(m);
    }

    /** DanceValueResponseJson: the records of the month in createTs, newest first, and the month's total. */
    private Reply getDanceValueList(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        String month = req.str("createTs");
        List<DanceRecord> list = new ArrayList<>();
        int total = 0;
        for (DanceRecord r : records) {
            if (month != null && month.matches("\\d{4}-\\d{2}") && r.userId == u.userId
                    && r.createTs != null && r.createTs.startsWith(month)) {
                list.add(r);
                total += r.danceValue;
            }
        }
        list.sort(Comparator.comparing((DanceRecord r) -> r.createTs).reversed());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalDanceValue", total);
        m.put("list", list);
        return Reply.ok(m);
    }

    /** UserTechnicalResponse: the user's certificates, newest first; technicalCertificate is the photo URLs joined with ';'. */
    private Reply getTechnicalList(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Technical t : technicals) {
            if (t.userId == u.userId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", t.userId);
                row.put("technicalId", t.technicalId);
                row.put("technicalCategory", t.technicalCategory);
                row.put("technicalLevel", t.technicalLevel);
                row.put("technicalCompany", t.technicalCompany);
                row.put("technicalData", t.technicalData);
                row.put("technicalCertificate", String.join(";", t.photos));
                row.put("technicalStatus", t.technicalStatus);
                list.add(0, row);
            }
        }
        return Reply.ok(Reply.wrap("list", list));
    }

    /**
     * Multipart: json (UserTechnicalJson) and one "file" part per photo. Levels as CertificateDialog lists them
     * (教练员证 0..4, 裁判员证 0..3); stored as 认证中 (2).
     */
    private Reply insertTechnical(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        String category = req.str("technicalCategory");
        int level = req.num("technicalLevel");
        int maxLevel = COACH.equals(category) ? 4 : REFEREE.equals(category) ? 3 : -1;
        String company = req.str("technicalCompany");
        String date = req.str("technicalData");
        if (level < 0 || level > maxLevel || company == null || company.trim().isEmpty()
                || date == null || date.trim().isEmpty() || req.files().isEmpty()) {
            return Reply.error(12);
        }
        Technical t = new Technical();
        t.technicalId = State.nextId(technicals, o -> o.technicalId);
        t.userId = (int) u.userId;
        t.technicalCategory = category;
        t.technicalLevel = level;
        t.technicalCompany = company.trim();
        t.technicalData = date;
        for (Request.Upload f : req.files()) {
            t.photos.add(f.url);
        }
        t.technicalStatus = 2;
        technicals.add(t);
        return Reply.ok();
    }

    /** UserObtainResponse: the user's awards, newest first; obtainPhoto joined with ';'. */
    private Reply getObtainList(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Obtain o : obtains) {
            if (o.userId == u.userId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", o.userId);
                row.put("obtainId", o.obtainId);
                row.put("obtainHonor", o.obtainHonor);
                row.put("obtainLevel", o.obtainLevel);
                row.put("obtainCertificate", o.obtainCertificate);
                row.put("obtainCompany", o.obtainCompany);
                row.put("obtainDate", o.obtainDate);
                row.put("obtainPhoto", String.join(";", o.photos));
                row.put("obtainVideo", o.obtainVideo);
                row.put("obtainStatus", o.obtainStatus);
                row.put("createTs", o.createTs);
                row.put("updateTs", o.updateTs);
                list.add(row);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createTs"))).reversed());
        return Reply.ok(Reply.wrap("list", list));
    }

    /** EquipmentResponseJson: the user's equipment; validDate is the days left until overdueDate (0 once past). */
    private Reply getEquipmentList(Request req) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Equipment e : equipment) {
            if (e.userId == u.userId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("equipmentId", e.equipmentId);
                row.put("userId", e.userId);
                row.put("equipmentName", e.equipmentName);
                row.put("equipmentAddition", e.equipmentAddition);
                row.put("equipmentPhoto", e.equipmentPhoto);
                row.put("buyDate", e.buyDate);
                row.put("overdueDate", e.overdueDate);
                row.put("status", e.status);
                row.put("validDate", Math.max(0, daysLeft(e)));
                list.add(row);
            }
        }
        return Reply.ok(Reply.wrap("list", list));
    }

    /**
     * SportsResponse for the week (Mon-Sun, one bar per day labelled 周X), the month (labelled MM-dd) or the year (month
     * totals labelled M月) that holds the user's latest record: the wristband is the only source, so that is the last sync.
     */
    private Reply sports(Request req, String period) {
        State.User u = user(req);
        if (u == null) {
            return Reply.error(7);
        }
        LocalDate last = null;
        for (Steps s : steps) {
            LocalDate d = LocalDate.parse(s.date);
            last = s.userId == u.userId && (last == null || d.isAfter(last)) ? d : last;
        }
        TreeMap<LocalDate, Integer> bars = new TreeMap<>();
        for (Steps s : steps) {
            LocalDate d = LocalDate.parse(s.date);
            boolean in = s.userId == u.userId && (period.equals("week")
                    ? d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).equals(last.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
                    : period.equals("month") ? d.withDayOfMonth(1).equals(last.withDayOfMonth(1)) : d.getYear() == last.getYear());
            if (in) {
                bars.merge(period.equals("year") ? d.withDayOfMonth(1) : d, s.stepNumber, Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<LocalDate, Integer> e : bars.entrySet()) {
            LocalDate d = e.getKey();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", period.equals("week") ? WEEKDAYS[d.getDayOfWeek().getValue() - 1]
                    : period.equals("month") ? d.format(DateTimeFormatter.ofPattern("MM-dd")) : d.getMonthValue() + "月");
            row.put("stepNumber", e.getValue());
            list.add(row);
        }
        return Reply.ok(Reply.wrap("list", list));
    }

    /** The team's (or all) users, highest danceValueSum first. */
    private static List<State.User> users(Request req, int teamId) {
        List<State.User> list = new ArrayList<>();
        for (State.User o : req.state().users) {
            if (teamId == 0 || o.teamId == teamId) {
                list.add(req.state().fresh(o));
            }
        }
        list.sort(Comparator.comparingInt((State.User o) -> o.danceValueSum).reversed());
        return list;
    }

    /** 1 + the number of users with more; equal values share a rank. */
    private static int rank(List<State.User> users, State.User u) {
        int rank = 1;
        for (State.User o : users) {
            rank += o.danceValueSum > u.danceValueSum ? 1 : 0;
        }
        return rank;
    }

    private static Map<Integer, Integer> teamValues(Request req) {
        Map<Integer, Integer> values = new TreeMap<>();
        for (State.User o : req.state().users) {
            if (o.teamId != 0) {
                values.merge(o.teamId, o.danceValueSum, Integer::sum);
            }
        }
        return values;
    }

    private static int rankOfTeam(Map<Integer, Integer> values, int teamId) {
        int rank = 1;
        for (int v : values.values()) {
            rank += v > values.get(teamId) ? 1 : 0;
        }
        return rank;
    }

    private Map<String, Object> dancerRow(List<State.User> ranked, State.User o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ranking", rank(ranked, o));
        row.put("userId", o.userId);
        row.put("nickUserName", o.userNickName);
        row.put("userSex", o.userSex);
        row.put("dancerValue", o.danceValueSum);
        row.put("danceValue", o.danceValueSum);
        row.put("danceLevel", o.danceLevel);
        row.put("equipmentAddition", addition(o.userId));
        row.put("thumbsUp", thumbsOf(o.userId, 0));
        return row;
    }

    /** Sum of the bonuses of the user's equipment in use (status 3) and not past its overdue date. */
    private double addition(long userId) {
        double sum = 0;
        for (Equipment e : equipment) {
            if (e.userId == userId && e.status == 3 && daysLeft(e) >= 0) {
                sum += e.equipmentAddition;
            }
        }
        return sum;
    }

    private static long daysLeft(Equipment e) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(e.overdueDate, EQUIPMENT_DATE));
    }

    private int thumbsOf(long userId, int teamId) {
        int sum = 0;
        for (Thumbs t : thumbs) {
            sum += userId != 0 && t.userId == userId || teamId != 0 && t.teamId == teamId ? t.thumbsUp : 0;
        }
        return sum;
    }
}
