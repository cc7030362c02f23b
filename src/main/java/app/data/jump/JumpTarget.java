package app.data.jump;

/**
 * 跳转目标类型
 */
public enum JumpTarget {
    /**
     * Enum.valueOf is case-sensitive, so looking a target up by text needs the exact lowercase
     * name.
     */
    single_app,//跳转到单个app应用
    single_game,//跳转到单个游戏
    game_category,//跳转到游戏列表
    app_category,//跳转到应用列表
    tag,//标签
    area,//专区
    publisher,//发布商
    search_result,//搜索结果
    category_list,//分类列表
    game_detail,//游戏详情
    inner_link,//内部链接
    outer_link,//外部链接
    toka_tool,//toka专区
    compilations_list,//合集列表
    compilations_item,//合集详情
    feedback_reply,//反馈内容回复详情
    mini_game_pager,//MiniGame落地页
    comment_reply,//评论回复
    comment_praise,//评论点赞人
    game_search,//游戏搜索页面
    login,//用户登录
    article_main,//文章主页
    article_list,//文章列表
    article_detail,//文章详情页面
    subscription_refund,//订阅退款
    pay_result,//支付结果
    member_center,//会员中心
    pay_ranking,//支付榜单
    go_home,//跳转到首页
    none;//无目标
}
