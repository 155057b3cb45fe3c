// Stand-in for the app's HTTP server: the video area (perfect videos by class, star coaches and their videos, comments, likes, search, play counts).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Endpoints of the video area: perfect videos, coaches, comments, likes, search. */
class VideoApi implements Api {
    private static final int COACH_PAGE = 6;
    private static final int CLASS_PAGE = 10;
    private static final int COMMENT_PAGE = 10;
    private static final int PREVIEW = 4;
    private static final int RECOMMEND = 10;
    private static final int COACH_VIDEO = 8;
    private static final int TEAM_VIDEO = 6;

    /** A class of perfect videos; kind "race" or "teach". */
    static class PerfectClass {
        int classId;
        String className;
        String kind;
    }

    static class PerfectVideo {
        int videoId;
        int classId;
        String videoName;
        String videoDescription;
        String videoImage;
        String videoUrl;
        long videoPlayCount;
        int thumbUpCount;
    }

    static class PerfectComment {
        int videoId;
        long userId;
        String commentContent;
        String createTs;
    }

    static class Coach {
        int coachId;
        String coachName;
        String image;
        String content;
        int thumbsUp;
        List<String> photos;
    }

    /** A coach's video (videoType 8). */
    static class CircleVideo {
        int id;
        int coachId;
        String videoName;
        String videoContent;
        String videoImg;
        String videoUrl;
        int videoType;
        int thumbsUp;
    }

    /** A comment on a coach or team video, keyed by (type, videoId); coverCommentId is the comment it answers. */
    static class Comment {
        int commentId;
        int videoId;
        int type;
        long userId;
        int coverCommentId;
        String commentContent;
        String createTs;
    }

    private List<PerfectClass> classes;
    private List<PerfectVideo> videos;
    private List<PerfectComment> perfectComments;
    private List<Coach> coaches;
    private List<CircleVideo> coachVideos;
    private List<Comment> comments;
    /** "userId:coachId", "userId:type:videoId", "userId:videoId" */
    private final Set<String> coachLikes = new HashSet<>();
    private final Set<String> videoLikes = new HashSet<>();
    private final Set<String> perfectLikes = new HashSet<>();
    private final TeamApi team;

    VideoApi(TeamApi team) {
        this.team = team;
    }

    @Override
    public void register(Router r, State st) {
        classes = st.list("perfectClasses", PerfectClass.class);
        videos = st.list("perfectVideos", PerfectVideo.class);
        perfectComments = st.list("perfectComments", PerfectComment.class);
        coaches = st.list("coaches", Coach.class);
        coachVideos = st.list("coachVideos", CircleVideo.class);
        comments = st.list("videoComments", Comment.class);
        r.post("api/perfect_video/get_perfect_video", this::getPerfectVideo);
        r.post("api/perfect_video/get_all_class_video", this::getAllClassVideo);
        r.post("api/perfect_video/get_recommend_video", this::getRecommendVideo);
        r.post("api/perfect_video/search_video", this::searchVideo);
        r.post("api/perfect_video/add_play_count", this::addPlayCount);
        r.post("api/perfect_video/press_good", this::pressGood);
        r.post("api/perfect_video/get_comment_list", this::getCommentList);
        r.post("api/perfect_video/submit_comment", this::submitComment);
        r.post("api/video/getCoachInformationList", this::getCoachInformationList);
        r.post("api/video/getCircleVideoCoachList", this::getCircleVideoCoachList);
        r.post("api/video/addThumbsUpByCoach", this::addThumbsUpByCoach);
        r.post("api/video/addThumbsUp", this::addThumbsUp);
        r.post("api/comment/getVideoComment", this::getVideoComment);
        r.post("api/comment/addVideoComment", this::addVideoComment);
    }

    /** VideoListBean: per class its newest videos, race classes in raceVideo, teach classes in teachVideo. */
    private Reply getPerfectVideo(Request req) {
        List<Map<String, Object>> race = new ArrayList<>();
        List<Map<String, Object>> teach = new ArrayList<>();
        for (PerfectClass c : classes) {
            List<PerfectVideo> list = classVideos(c.classId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("classId", c.classId);
            m.put("className", c.className);
            m.put("raceVideos", list.subList(0, Math.min(PREVIEW, list.size())));
            ("teach".equals(c.kind) ? teach : race).add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("raceVideo", race);
        m.put("teachVideo", teach);
        return Reply.ok(m);
    }

    /** AllVideoBean: one page of the class's videos, newest first; past the end or unknown class []. */
    private Reply getAllClassVideo(Request req) {
        int page = 1;
        if (req.json().has("pageBean") && req.json().get("pageBean").isJsonObject()
                && req.json().getAsJsonObject("pageBean").has("currentPage")) {
            page = req.json().getAsJsonObject("pageBean").get("currentPage").getAsInt();
        }
        return Reply.ok(videoList(Reply.page(classVideos(req.num("classId")), page, CLASS_PAGE)));
    }

    /** AllVideoBean: the most played videos. */
    private Reply getRecommendVideo(Request req) {
        List<PerfectVideo> list = new ArrayList<>(videos);
        list.sort(Comparator.comparingLong((PerfectVideo v) -> v.videoPlayCount).reversed());
        return Reply.ok(videoList(list.subList(0, Math.min(RECOMMEND, list.size()))));
    }

    /** AllVideoBean: videos whose name or description holds the keywords (ignoring case); none for a blank keyword. */
    private Reply searchVideo(Request req) {
        String key = req.str("keyWords") == null ? "" : req.str("keyWords").trim().toLowerCase(Locale.ROOT);
        return Reply.ok(videoList(State.where(videos, v -> !key.isEmpty()
                && (String.valueOf(v.videoName).toLowerCase(Locale.ROOT).contains(key)
                || String.valueOf(v.videoDescription).toLowerCase(Locale.ROOT).contains(key)))));
    }

    private Reply addPlayCount(Request req) {
        PerfectVideo v = video(req.num("videoId"));
        if (v == null) {
            return Reply.error(3);
        }
        v.videoPlayCount++;
        return Reply.ok();
    }

    /** A like on a perfect video, once per user (the userId field, else the session's user). */
    private Reply pressGood(Request req) {
        PerfectVideo v = video(req.num("videoId"));
        State.User u = req.user("userId");
        if (v == null) {
            return Reply.error(3);
        }
        if (u == null) {
            return Reply.error(7);
        }
        if (!perfectLikes.add(u.userId + ":" + v.videoId)) {
            return Reply.error(8);
        }
        v.thumbUpCount++;
        return Reply.ok();
    }

    /** VideoCommentBean: all comments of the video, newest first. */
    private Reply getCommentList(Request req) {
        if (video(req.num("videoId")) == null) {
            return Reply.error(3);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = perfectComments.size() - 1; i >= 0; i--) {
            PerfectComment c = perfectComments.get(i);
            if (c.videoId == req.num("videoId")) {
                State.User u = req.state().user(c.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userPhoto", u == null ? null : u.userPhoto);
                m.put("userNickName", u == null ? null : u.userNickName);
                m.put("commentContent", c.commentContent);
                list.add(m);
            }
        }
        return Reply.ok(Reply.wrap("commentData", list));
    }

    private Reply submitComment(Request req) {
        String text = req.str("videoComment");
        if (video(req.num("videoId")) == null) {
            return Reply.error(3);
        }
        if (req.state().user(req.id("userId")) == null) {
            return Reply.error(7);
        }
        if (text == null || text.trim().isEmpty()) {
            return Reply.error(12);
        }
        PerfectComment c = new PerfectComment();
        c.videoId = req.num("videoId");
        c.userId = req.id("userId");
        c.commentContent = text;
        c.createTs = State.now();
        perfectComments.add(c);
        return Reply.ok();
    }

    /** CoachInformationResponse: one page of coaches (1-based pageIndex) and the page count. */
    private Reply getCoachInformationList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coach c : coaches) {
            list.add(coachInfo(c));
        }
        return Reply.ok(Reply.paged("list", list, req.num("pageIndex"), COACH_PAGE));
    }

    /** CircleVideoResponse: the coach's videos and photos. */
    private Reply getCircleVideoCoachList(Request req) {
        Coach c = coach(req.num("coachId"));
        if (c == null) {
            return Reply.error(3);
        }
        Map<String, Object> m = Reply.wrap("list", State.where(coachVideos, v -> v.coachId == c.coachId));
        m.put("coachImgList", c.photos == null ? new ArrayList<String>() : c.photos);
        return Reply.ok(m);
    }

    private Reply addThumbsUpByCoach(Request req) {
        Coach c = coach(req.num("coachId"));
        if (req.state().user(req.id("userId")) == null) {
            return Reply.error(7);
        }
        if (c == null) {
            return Reply.error(3);
        }
        if (!coachLikes.add(req.id("userId") + ":" + c.coachId)) {
            return Reply.error(8);
        }
        c.thumbsUp++;
        return Reply.ok();
    }

    /** A like on a coach video (type 8, counted here) or a team video (type 6, counted on TeamApi's video). */
    private Reply addThumbsUp(Request req) {
        int type = req.num("type");
        int videoId = req.num("videoId");
        if (req.state().user(req.id("userId")) == null) {
            return Reply.error(7);
        }
        if (!circleVideoExists(type, videoId)) {
            return Reply.error(3);
        }
        if (!videoLikes.add(req.id("userId") + ":" + type + ":" + videoId)) {
            return Reply.error(8);
        }
        CircleVideo v = coachVideo(type, videoId);
        if (v != null) {
            v.thumbsUp++;
        }
        TeamApi.Video teamVideo = type == TEAM_VIDEO ? team.video(videoId) : null;
        if (teamVideo != null) {
            teamVideo.thumbsUp++;
        }
        return Reply.ok();
    }

    /** CommentResponse: one page (1-based) of the video's comments, newest first; a reply names whom it answers. */
    private Reply getVideoComment(Request req) {
        int type = req.num("type");
        int videoId = req.num("videoId");
        List<Comment> all = State.where(comments, c -> c.type == type && c.videoId == videoId);
        all.sort(Comparator.comparing((Comment c) -> String.valueOf(c.createTs))
                .thenComparingInt(c -> c.commentId).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : all) {
            State.User author = req.state().user(c.userId);
            Comment answered = comment(c.coverCommentId);
            State.User to = answered == null ? null : req.state().user(answered.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("img", author == null ? null : author.userPhoto);
            m.put("userName1", author == null ? null : author.userNickName);
            m.put("userName2", to == null ? null : to.userNickName);
            m.put("coverCommentId", c.coverCommentId);
            m.put("commentContent", c.commentContent);
            list.add(m);
        }
        return Reply.ok(Reply.paged("list", list, req.num("pageIndex"), COMMENT_PAGE));
    }

    /** The app sends its user id in commentId. */
    private Reply addVideoComment(Request req) {
        int type = req.num("type");
        int videoId = req.num("videoId");
        String text = req.str("commentContent");
        Comment answered = comment(req.num("coverCommentId"));
        if (req.state().user(req.id("commentId")) == null) {
            return Reply.error(7);
        }
        if (!circleVideoExists(type, videoId)
                || req.num("coverCommentId") != 0 && (answered == null || answered.videoId != videoId || answered.type != type)) {
            return Reply.error(3);
        }
        if (text == null || text.trim().isEmpty()) {
            return Reply.error(12);
        }
        Comment c = new Comment();
        c.commentId = State.nextId(comments, o -> o.commentId);
        c.type = type;
        c.videoId = videoId;
        c.userId = req.id("commentId");
        c.coverCommentId = req.num("coverCommentId");
        c.commentContent = text;
        c.createTs = State.now();
        comments.add(c);
        return Reply.ok();
    }

    /** Coach videos must exist here, team videos in TeamApi; for other kinds any id counts. */
    private boolean circleVideoExists(int type, int videoId) {
        if (type == TEAM_VIDEO) {
            return team.video(videoId) != null;
        }
        return type == COACH_VIDEO ? coachVideo(type, videoId) != null : type != 0 && videoId != 0;
    }

    private List<PerfectVideo> classVideos(int classId) {
        List<PerfectVideo> list = State.where(videos, v -> v.classId == classId);
        list.sort(Comparator.comparingInt((PerfectVideo v) -> v.videoId).reversed());
        return list;
    }

    private static Map<String, Object> videoList(List<PerfectVideo> list) {
        return Reply.wrap("raceVideos", list);
    }

    private static Map<String, Object> coachInfo(Coach c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coachId", c.coachId);
        m.put("coachName", c.coachName);
        m.put("image", c.image);
        m.put("content", c.content);
        m.put("thumbsUp", c.thumbsUp);
        m.put("videoType", COACH_VIDEO);
        return m;
    }

    private PerfectVideo video(int id) {
        return State.first(videos, v -> id != 0 && v.videoId == id);
    }

    private Coach coach(int id) {
        return State.first(coaches, c -> id != 0 && c.coachId == id);
    }

    private CircleVideo coachVideo(int type, int id) {
        return type == COACH_VIDEO ? State.first(coachVideos, v -> v.id == id) : null;
    }

    private Comment comment(int id) {
        return State.first(comments, c -> id != 0 && c.commentId == id);
    }
}
