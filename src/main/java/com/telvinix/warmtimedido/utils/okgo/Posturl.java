/*
 * Holds the server endpoint URLs, each made by appending a path to BASE_URL, and the integer
 * identifiers of the app's pages. These strings are compile-time constants, so the compiler copies
 * their values into the classes that use them; after BASE_URL or a path changes, those classes
 * have to be recompiled as well. When the dido.server system property is set, the interceptor in
 * OkgoUtil.initOKGO replaces the scheme, host and port of these URLs at request time and keeps
 * their paths.
 */
package com.telvinix.warmtimedido.utils.okgo;

/**
 * The page identifiers are distinct (1, 2, 3, 6, 7, 8, 9), so a switch over them has no colliding
 * cases, but they are not contiguous and do not map directly to array positions.
 */
public class Posturl {

    //新接口:///////////////////////////////////////////////////

    public static final String BASE_URL = "http://203.0.113.1:8080/wareTime/";


    //登录接口  Post
    public static final String LOGIN = BASE_URL + "api/user/login";

    //获取验证码接口  Post
    public static final String SEND_SMS = BASE_URL + "api/user/setSmsCode";

    //获取个人信息  Post
    public static final String GET_USER_INFO = BASE_URL + "api/user/getDanceDetails ";

    //上传个人信息  Post
    public static final String UPDATE_USER_INFO = BASE_URL + "api/user/updateUserInfoById";

    //获取用户地址信息 Post
    public static final String GET_USER_ADDRESS = BASE_URL + "api/prizeAddress/getUserPrizeAddress";

    //更新用户地址信息 Post
    public static final String SET_USER_ADDRESS = BASE_URL + "api/prizeAddress/saveOrUpdateAddress";

    //获取用户运动信息 Post
    public static final String GET_SPORT_WEEK = BASE_URL + "api/sport/getSportsByWeek";

    //获取用户运动情况月 Post
    public static final String GET_SPORT_MONTH = BASE_URL + "api/sport/getSportsByMonth";

    //获取用户年运动总结情况 Post
    public static final String GET_SPORT_YEAR = BASE_URL + "api/sport/getSportsMonthSummary";

    //获取奖励列表 Post
    public static final String GET_REWARDS = BASE_URL + "api/obtain/getObtainList";

    //获取科普资讯
    public static final String GET_NEWS_LIST = BASE_URL + "api/information/getInformationList";

    //获取舞力排名个人 Post
    public static final String GET_LEADERBOARD_PERSONAL = BASE_URL + "api/dance/getMyRanking";

    //获取舞力个人在团队内的排名 Post
    public static final String GET_LEADERBOARD_PERSONAL_IN_TEAM = BASE_URL + "api/dance/getMyRanking  ";

    //获取舞力排名团队 Post
    public static final String GET_LEADERBOARD_TEAM = BASE_URL + "api/danceTeam/getTeamRanking";

    //获取全国总舞力和个人总舞力 Post
    public static final String GET_TOTAL_DANCE_FORCE = BASE_URL + "api/dance/getDanceValueDate";

    //获取个人舞力记录（总的） Post
    public static final String GET_DANCE_FORCE_RECORD = BASE_URL + "api/dance/getDanceValueList";

    //检查版本更新 Post
    public static final String GET_NEW_VERSION = BASE_URL + "api/version/getAKPEdition";

    //申请加入舞队 Post
    public static final String APPLY_JOIN_TEAM = BASE_URL + "api/team/applyDanceTeam";

    //退出舞队 Post
    public static final String EXIT_TEAM = BASE_URL + "api/team/logoutDanceTeam";

    //获取用户信息 Post
    public static final String GET_USER_BY_TOKEN = BASE_URL + "api/user/getUserInfoToken";

    //获取用户 Post
    public static final String TEST = BASE_URL + "api/wx_mini/get_user";

    //获取首页页头数据 Post
    public static final String GET_HOME_PAGE_VIEWPAGER = BASE_URL + "api/ad/getAdIndexList";

    //获取商城推荐数据 Post
    public static final String GET_MALL_RECOMMEND = BASE_URL + "api/commodity/getMallHomeRecommend";

    //获取积分 Post
    public static final String GET_TOTAL_INTEGRAL = BASE_URL + "api/integral/getIntegral";

    //获取积分记录 Post
    public static final String GET_INTEGRAL_RECORD = BASE_URL + "api/integral/getIntegralList";

    //通过分类获取商品列表 Post
    public static final String GET_PRODUCT_LIST_BY_TYPE = BASE_URL + "api/commodity/getCommodityList";

    //获取商品详情 Post
    public static final String GET_PRODUCT_BY_ID = BASE_URL + "api/commodity/getCommodityDetails";

    //获取颜色下的尺寸 Post
    public static final String GET_SIZES_BY_COLOR = BASE_URL + "api/commodity/getDistinctCommoditySize";

    //通过尺寸颜色获取图片和价格 Post
    public static final String GET_IMG_PRICE_BY_SIZE_COLOR = BASE_URL + "api/commodity/getCommodityImgOrPrice";

    //获取微信支付信息 Post
    public static final String APPLY_WXPAY = BASE_URL + "api/pay/wxpay";

    //获取支付宝支付信息 Post
    public static final String APPLY_ALIPAY = BASE_URL + "api/buyorder/pay";

    //获取订单列表 Post
    public static final String GET_ORDER_LIST = BASE_URL + "api/buyorder/getOrder";

    //获取用户活动列表 Post
    public static final String GET_ACTIVITY_ALL = BASE_URL + "api/activity/getActivityList";

    //获取用户可参与活动列表 Post
    public static final String GET_ACTIVITY_CAN = BASE_URL + "api/activity/getActivityPartakeList";

    //获取用户收藏活动列表 Post
    public static final String GET_ACTIVITY_SHOU = BASE_URL + "api/activity/getActivityCollectionList";

    //获取活动详情 Post
    public static final String GET_ACTIVITY_DETAILS = BASE_URL + "api/activity/getActivityById";

    //获取装备列表 Post
    public static final String GET_ARMOR_LIST = BASE_URL + "api/equipment/getEquipmentList";

    //获取技术等级列表 Post
    public static final String GET_TECHICAL_LEVEL = BASE_URL + "api/technical/getTechnicalList";

    //提交新技术 Post
    public static final String ADD_TECHNICAL = BASE_URL + "api/technical/insertTechnical";

    //创建舞队 Post
    public static final String CREATE_DANCE_TEAM = BASE_URL + "api/team/createDanceTeam";

    //获取已拥有的舞队活动列表 Post
    public static final String GET_TEAM_ACTIVITY_LIST = BASE_URL + "api/danceActivity/getActivityByTeamId";

    //审核是否同意申请加入舞队 Post
    public static final String IS_AGREE_JOINING_TEAM = BASE_URL + "api/team/updateUserId";

    //踢人 Post
    public static final String KICK_MEMBER = BASE_URL + "api/team/kickPeople";

    //转让队长 Post
    public static final String CHANGE_LEADER = BASE_URL + "api/team/transferTeam";

    //获取所有教学视频 Post
    public static final String GET_ALL_CLASS_VIDEO = BASE_URL + "api/perfect_video/get_all_class_video";

    //获取推荐视频 Post
    public static final String GET_RECOMMEND_VIDEO = BASE_URL + "api/perfect_video/get_recommend_video";

    //获取视频列表 Post
    public static final String GET_VIDEO_LIST = BASE_URL + "/api/perfect_video/get_perfect_video";

    //搜索视频 Post
    public static final String SEARCH_VIDEO = BASE_URL + "api/perfect_video/search_video";

    //获取视频评论 Post
    public static final String GET_ALL_VIDEO_COMMENTS = BASE_URL + "api/perfect_video/get_comment_list";

    //提交视频评论 Post
    public static final String SUBMIT_VIDEO_COMMENT = BASE_URL + "api/perfect_video/submit_comment";

    //加一播放量 Post
    public static final String ADD_PLAY_COUNT = BASE_URL + "api/perfect_video/add_play_count";

    //获取团队视频 Post
    public static final String GET_TEAM_VIDEO = BASE_URL + "api/team/getDanceTeamVideo";

    //上传团队视频 Post
    public static final String UPLOAD_TEAM_VIDEO = BASE_URL + "api/team/addDanceTeamVide";

    //删除团队视频 Post
    public static final String DELETE_TEAM_VIDEO = BASE_URL + "api/team/deleteVideo";

    //获取团队成员列表 Post
    public static final String GET_TEAM_MEMBER = BASE_URL + "api/team/getDanceTeamMember";

    //获取舞队信息 Post
    public static final String GET_TEAM_INFO = BASE_URL + "api/team/getDanceTeam";

    //通过二维码为媒介获取舞队信息 Post
    public static final String GET_TEAM_INFO_BY_QRCODE = BASE_URL + "api/team/getDanceTeamByQrcode";

    //获取教学视频评论 Post
    public static final String GET_COMMIT_TEACH_VIDEO = BASE_URL + "api/comment/getTeachingVideoComment";

    //获取团队视频评论 Post
    public static final String GET_TEAM_COMMENT = BASE_URL + "api/comment/getTeamVideoComment";

    //获取教练作品视频 Post
    public static final String GET_COACH_CONTENT = BASE_URL + "api/video/getCircleVideoCoachList";

    //获取教练详细信息 Post
    public static final String GET_COACH_LIST = BASE_URL + "api/video/getCoachInformationList";

    //获取视频评论 Post
    public static final String GET_COMMENT = BASE_URL + "api/comment/getVideoComment";

    //获取教练评论 Post
    public static final String GET_COACH_COMMENT = BASE_URL + "api/comment/getVideoComment";

    //获取是否是队长 Post
    public static final String IS_LEADER = BASE_URL + "api/danceActivity/getLeaderId";

    //提交评论 Post
    public static final String SUBMIT_COMMENT = BASE_URL + "api/comment/addVideoComment";

    //点赞 Post
    public static final String PRESS_GOOD = BASE_URL + "api/video/addThumbsUp";

    //教练点赞 Post
    public static final String COACH_PRESS_GOOD = BASE_URL + "api/video/addThumbsUpByCoach";

    //获取团队活动商品 Post
    public static final String GET_TEAM_ACTIVIYT_PRODUCT = BASE_URL + "api/danceActivity/getTeamBuyCommodity";

    //创建团队运动活动 Post
    public static final String CREATE_SPORT_ACTIVITY = BASE_URL + "api/danceActivity/saveSportsActivity";

    //创建队员购买活动 Post
    public static final String CREATE_TEAM_ACTIVITY_BUY = BASE_URL + "api/danceActivity/saveTeamBuyActivity";

    //获取队员购买活动详情 Post
    public static final String GET_TEAM_ACTIVITY_BUY = BASE_URL + "api/danceActivity/getTeamBuyActivityById";

    //点赞 Post
    public static final String PRESS_VIDEO_GOOD = BASE_URL + "api/perfect_video/press_good";


    //替换界面标识：////////////


    /**
     * 首页
     */
    public static final int HOME_PAGER = 1;


    /**
     * 商城
     */
    public static final int SHOPPING_PAGER = 2;


    /**
     * 视频
     */
    public static final int VIDEO_PAGER = 3;


    /**
     * 团队视频
     */
    public static final int TEAM_VIDEO = 6;

    /**
     * 教学视频
     */
    public static final int TEACH_VIDEO = 7;


    /**
     * 教练视频
     */
    public static final int COACH_VIDEO = 8;

    /**
     * 教练
     */
    public static final int COACH = 9;


}
