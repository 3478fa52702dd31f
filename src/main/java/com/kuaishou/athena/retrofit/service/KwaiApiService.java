/*
 * Declares the Retrofit contract for the app's backend calls: feeds, podcast and episode details,
 * subscriptions, likes and favorites, reports, user profiles and follows, FM channels, onboarding,
 * search, playlists, comments, client logging and system settings. Each method maps to one HTTP
 * request and returns an RxJava Observable of ApiResponse wrapping the parsed body type. The
 * methods share no state and need no call order. Most list endpoints are paged by a cursor string,
 * often with a count. Reads use query strings; writes use form fields, JSON bodies or multipart
 * parts.
 */
package com.kuaishou.athena.retrofit.service;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;
import com.kuaishou.athena.business.import_result.ImportResultResponse;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;
import com.kuaishou.athena.business.upload.UploadTokenResponse;
import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.model.User;
import com.kuaishou.athena.model.response.FMResponse;
import com.kuaishou.athena.model.response.ImportOpmlResponse;
import com.kuaishou.athena.model.response.ShortenResponse;
import com.kuaishou.athena.model.response.UnReadMessageResponse;
import com.kuaishou.athena.model.response.UpdateResponse;
import com.kuaishou.athena.model.response.UploadLogResponse;
import com.velbeno.retrofit.model.ActionResponse;

import app.paging.JsonBody;
import javax.annotation.Nullable;
import app.net.response.ApiResponse;
import com.google.gson.JsonObject;
import app.imageimport.CommitRequest;
import i.t.e.c.i.model.InterestResponse;
import app.operate.popup.PopupData;
import app.popup.award.AwardData;
import app.playgroup.model.PlayGroup;
import app.request.payload.CommentParams;
import app.request.payload.ShareParams;
import app.feed.page.ChannelListResponse;
import app.feed.page.ItemListResponse;
import app.feed.page.CommentListResponse;
import app.feed.page.CommentReplyResponse;
import app.feed.page.CursorListResponse;
import app.feed.page.EpisodeListResponse;
import app.feed.page.EpisodePageResponse;
import app.feed.page.EpisodeSearchResponse;
import app.feed.page.FeedUpdateResponse;
import app.feed.page.FollowFansResponse;
import app.feed.page.ImageListResponse;
import app.feed.page.ItemPageResponse;
import app.feed.page.ResourceListResponse;
import app.feed.page.PodcastChannel;
import app.feed.page.RecommendFeedResponse;
import app.feed.page.MixedPageResponse;
import app.feed.page.WordListResponse;
import app.feed.page.PodcastPageResponse;
import app.feed.page.StringListResponse;
import app.feed.page.UserPageResponse;
import app.feed.page.FeedPageResponse;
import app.feed.page.FeedItemPageResponse;
import app.feed.page.FeedResponse;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.LogInfo;
import app.podcast.model.FeatureSwitches;
import app.podcast.model.UserShareInfo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;


public interface KwaiApiService {
  /**
   * Sends info as a single form field, and the relative path places the call under the base URL's
   * path rather than at the kayak-server root.
   */
  @FormUrlEncoded
  @POST("system/appinfo")
  Observable<ApiResponse<ActionResponse>> appInfo(@Field("info") String info);

  /**
   * 首页feed
   */
  @GET("/kayak-server/api/v1/feeds")
  Observable<ApiResponse<FeedUpdateResponse>> feed(@Query("tab") int tab,
                                                   @Query("cursor") String cursor,
                                                   @Query("count") int count);

  /**
   * 单个节目详情页
   */
  @GET("/kayak-server/api/v1/episode/detail")
  Observable<ApiResponse<EpisodeInfo>> episodeDetail(@Query("itemId") String itemId);

  /**
   * 单个播客详情页
   */
  @GET("/kayak-server/api/v1/podcast/detail")
  Observable<ApiResponse<PodcastChannel>> podcastDetail(@Query("itemId") String itemId);

  /**
   * 订阅播客
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/podcast/subscribe")
  Observable<ApiResponse<ActionResponse>> subscribe(@Field("itemId") String itemId);

  /**
   * 取消订阅播客
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/podcast/unsubscribe")
  Observable<ApiResponse<ActionResponse>> unsubscribe(@Field("itemId") String itemId);

  /**
   * 用户主页订阅列表
   */
  @GET("/kayak-server/api/v1/user/subscribe/list")
  Observable<ApiResponse<FeedPageResponse>> subscribeList(@Query("cursor") String cursor,
                                                          @Query("count") int count,
                                                          @Query("userId") String userId);

  /**
   * 获取用户订阅更新列表
   */
  @GET("/kayak-server/api/v1/user/subscribe/update/list")
  Observable<ApiResponse<FeedPageResponse>> subscribeUpdateList(@Query("cursor") String cursor,
                                                          @Query("count") int count);

  /**
   * 用户主页节目播放列表
   */
  @GET("/kayak-server/api/v1/user/play/hist")
  Observable<ApiResponse<FeedUpdateResponse>> playList(@Query("cursor") String cursor,
                                                       @Query("count") int count);

  /**
   * 用户最近播放列表
   */
  @GET("/kayak-server/api/v1/user/recent/play/list")
  Observable<ApiResponse<FeedUpdateResponse>> recentlyListened(@Query("cursor") String cursor,
                                                               @Query("count") int count,
                                                               @Query("userId") String userId);

  /**
   * 获取用户订阅播客推荐
   */
  @GET("/kayak-server/api/v1/subscribe/podcast/suggest")
  Observable<ApiResponse<FeedPageResponse>> subscribeRecommendList(@Query("cursor") String cursor,
                                                                   @Query("count") int count);

  /**
   * 单个播客主的播客列表
   */
  @GET("/kayak-server/api/v1/user/podcast/list")
  Observable<ApiResponse<FeedPageResponse>> hostPodcastList(@Query("cursor") String cursor,
                                                            @Query("count") int count,
                                                            @Query("userId") String userId);

  /**
   * 标签内容列表
   */
  @GET("/kayak-server/api/v1/tag/feeds")
  Observable<ApiResponse<FeedItemPageResponse>> tag(@Query("cursor") String cursor,
                                                 @Query("count") int count,
                                                 @Query("tag") String tag,
                                                 @Query("order") String order);

  /**
   * 点赞节目
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/like")
  Observable<ApiResponse<ActionResponse>> like(@Field("itemId") String itemId);

  /**
   * 取消点赞节目
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/unlike")
  Observable<ApiResponse<ActionResponse>> unlike(@Field("itemId") String itemId);

  /**
   * 收藏节目
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/feed/favorite")
  Observable<ApiResponse<ActionResponse>> favoriteFeed(@Field("itemId") String itemId,
                                                       @Field("llsid") String traceId,
                                                       @Field("itemPass") String exxpInfo,
                                                       @Field("pageType") String pageType);

  /**
   * 取消收藏节目
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/feed/unfavorite")
  Observable<ApiResponse<ActionResponse>> unfavoriteFeed(@Field("itemId") String itemId,
                                                         @Field("llsid") String traceId,
                                                         @Field("itemPass") String exxpInfo,
                                                         @Field("pageType") String pageType);

  /**
   * 不喜欢节目
   */
  @POST("kayak-server/api/v1/feed/dislike")
  Observable<ApiResponse<ActionResponse>> dislikeFeed();

  /**
   * Fetches one share entry for an itemId and decodes it as UserShareInfo. A null itemId is
   * omitted from the query, so the server then receives no id at all.
   */
  @GET("/kayak-server/api/v1/share/detail")
  Observable<ApiResponse<UserShareInfo>> userRecommendDetail(@Query("itemId") String itemId);

  /**
   * 举报用户
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/feedback/reportUser")
  Observable<ApiResponse<ActionResponse>> reportUser(@Field("userId") String userId,
                                                     @Field("reason") String reason);

  /**
   * 举报内容
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/feedback/reportItem")
  Observable<ApiResponse<ActionResponse>> reportItem(@Field("itemId") String itemId,
                                                     @Field("reason") String reason);

  /**
   * 拉黑用户
   *
   * @param uid uid
   */
  @FormUrlEncoded
  @POST("feed-server/api/v1/defriend")
  Observable<ApiResponse<ActionResponse>> blockFriend(@Field("uid") long uid);

  /**
   * 解除拉黑
   */
  @POST("feed-server/api/v1/undefriend")
  Observable<ApiResponse<ActionResponse>> unBlockFriend(@Body JsonObject token);

  /**
   * 举报不支持的播客
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/feedback/reportUnknownPodcast")
  Observable<ApiResponse<ActionResponse>> reportUnknownPodcast(@Field("name") String name,
                                                               @Field("link") String link);

  /**
   * 不感兴趣
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/feedback/dislikeItem")
  Observable<ApiResponse<ActionResponse>> reportNoInterestItem(@Field("itemId") String itemId,
                                                               @Field("reason") int reason);

  /**
   * 获取当前用户信息
   */
  @GET("userinfo-server/api/v1/userInfo")
  Observable<ApiResponse<User>> getUserInfo();

  /**
   * 更新用户信息
   *
   * @param nickname   昵称
   * @param headFile   头像
   * @param gender     性别
   * @param birthday   生日
   * @param locale     地址
   * @param sign       个性签名
   * @param quickPass  quickPass
   */
  @Multipart
  @POST("userinfo-server/api/v1/userInfo")
  Observable<ApiResponse<User>> updateUserInfo(@Part("nickname") String nickname,
                                               @Part MultipartBody.Part headFile,
                                               @Part("gender") String gender,
                                               @Part("birthday") String birthday,
                                               @Part("locale") String locale,
                                               @Part("introduction") String sign,
                                               @Part("quickPass") boolean quickPass);

  /**
   * 获取上传access token
   */
  @GET("/kayak-server/api/v1/upload/createToken")
  Observable<ApiResponse<UploadTokenResponse>> getUploadToken(@Query("count") int count);

  /**
   * 获取当前版本更新配置
   */
  @GET("/kayak-server/n/system/checkupdate")
  Observable<ApiResponse<UpdateResponse>> checkUpdate();

  /**
   * 关注用户
   *
   * @param userId userId
   */
  @FormUrlEncoded
  @POST("kayak-server/api/v1/user/follow")
  Observable<ApiResponse<ActionResponse>> follow(@Field("userId") String userId,
                                                 @Field("passbackParam") String passbackParam);

  /**
   * 取消关注
   *
   * @param userId userId
   */
  @FormUrlEncoded
  @POST("kayak-server/api/v1/user/unfollow")
  Observable<ApiResponse<ActionResponse>> unfollow(@Field("userId") String userId);

  /**
   * 清除播放历史
   *
   * @param itemId itemId
   */
  @FormUrlEncoded
  @POST("kayak-server/api/v1/user/play/record/delete")
  Observable<ApiResponse<ActionResponse>> deleteRecord(@Field("itemId") String itemId);

  /**
   * 删除分享
   *
   * @param itemId itemId
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/user/share/delete")
  Observable<ApiResponse<ActionResponse>> deleteUserShare(@Field("itemId") String itemId);

  /**
   * 取消订阅:移除订阅更新
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/item/delete")
  Observable<ApiResponse<ActionResponse>> deleteFeed(@Field("itemId") String itemId);

  /**
   * 获取粉丝
   *
   * @param userId 用户Id
   */
  @GET("/kayak-server/api/v1/user/fans/list")
  Observable<ApiResponse<FollowFansResponse>> getFansList(@Query("userId") String userId,
                                                          @Query("cursor") String cursor);

  /**
   * 获取关注列表
   */
  @GET("/kayak-server/api/v1/user/follow/list")
  Observable<ApiResponse<FollowFansResponse>> getFollowList(@Query("userId") String userId,
                                                            @Query("cursor") String cursor);

  /**
   * 获取分享列表
   */
  @GET("/kayak-server/api/v1/user/share/list")
  Observable<ApiResponse<FeedResponse>> userRecommend(@Query("cursor") String cursor,
                                                      @Query("count") int count,
                                                      @Query("userId") String userId);

  /**
   * 分享节目
   */
  @POST("/kayak-server/api/v1/episode/share")
  Observable<ApiResponse<String>> recommendEpisode(@Body ShareParams params);

  /**
   * 获取分享feed
   */
  @GET("/kayak-server/api/v1/user/share/feeds")
  Observable<ApiResponse<RecommendFeedResponse>> recommendFeed(@Query("cursor") String cursor,
                                                               @Query("count") int count);

  /**
   * Looks up a user by userId and decodes into the same User type as getUserInfo, which takes no
   * id and targets userinfo-server. A change to User therefore affects both calls.
   */
  @GET("/kayak-server/api/v1/user/detail")
  Observable<ApiResponse<User>> userDetail(@Query("userId") String userId);


  /**
   * 获取多个频道的详情 manifest
   */
  @GET("/kayak-server/api/v1/fm/channels")
  Observable<ApiResponse<FMResponse>> getFmChannelList();


  /**
   * 获取fm的episode
   */
  @GET("/kayak-server/api/v1/fm/episode/feeds")
  Observable<ApiResponse<FeedUpdateResponse>> getFmFeeds(@Query("channel") String channel,
                                                         @Query("cursor") String cursor);


  /**
   * 获取fm正在收听列表
   */
  @GET("/kayak-server/api/v1/fm/listening/users")
  Observable<ApiResponse<ImageListResponse>> fmListeningUsers(@Query("channel") String channel);


  /**
   * 传入对应 token, 获取秘钥
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/secret/token")
  Observable<ApiResponse<AwardData>> secretCode(@Field("token") String token);

  /**
   * 获取首页弹框
   *
   * @param token token
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/popup")
  Observable<ApiResponse<PopupData>> popup(@Field("token") String token);

  /**
   * 春节发财
   *
   * @param taskToken taskToken
   **/
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/ks/spring/activity")
  Observable<ApiResponse<ActionResponse>> springFestival(@Field("taskParamToken") String taskToken);

  /**
   * 引导页配置
   */
  @GET("/kayak-server/api/v1/newUser/guidance/config")
  Observable<ApiResponse<InterestResponse>> guidanceConfig();

  /**
   * 更新引导页选择的兴趣
   *
   * @param interests interests
   */
  @POST("/kayak-server/api/v1/update/interests")
  Observable<ApiResponse<ActionResponse>> updateInterests(@JsonBody("interests") @Body List<String> interests);

  /**
   * 新手用户播客推荐
   */
  @GET("/kayak-server/api/v1/newUser/podcast/suggest")
  Observable<ApiResponse<InterestResponse>> podcastSuggest(@Query("categories") String categories);

  /**
   * 批量订阅播客
   *
   * @param itemIds itemIds
   */
  @POST("/kayak-server/api/v1/batch/subscribe")
  Observable<ApiResponse<ActionResponse>> batchSubscribe(@JsonBody("itemIds") @Body List<String> itemIds);

  /**
   * 获取 splash 配置
   */
  @GET("/kayak-server/api/v1/splash/ad")
  Observable<ApiResponse<SplashScreenInfo>> splashConfig();

  /**
   * 上传客户端事件日志
   */
  @POST("log-server/api/v1/log/clientEvent")
  Observable<ApiResponse<UploadLogResponse>> uploadClientEvent(@JsonBody("logInfos") @Body List<LogInfo> logInfos);

  /**
   * 获取未读消息数量
   */
  @GET("/kayak-server/api/v1/msg/unread")
  Observable<ApiResponse<UnReadMessageResponse>> getUnReadMessage();

  /**
   * Shares its path with getChannelEpisodeList, but this one sends a page size and parses the
   * reply as FeedItemPageResponse. Keep the two response types in step with what this endpoint
   * returns.
   */
  @GET("/kayak-server/api/v1/channel/episode/feeds")
  Observable<ApiResponse<FeedItemPageResponse>> channelDetailEpisode(@Query("cursor") String cursor,
                                                                  @Query("count") int count,
                                                                  @Query("channel") String channel);
  /**
   * Uses the same path as getChannelPodcastList. This variant adds count and decodes into
   * FeedPageResponse, while that one decodes into CursorListResponse, so both models must fit the
   * endpoint's reply.
   */
  @GET("/kayak-server/api/v1/channel/podcast/feeds")
  Observable<ApiResponse<FeedPageResponse>> channelDetailPodcast(@Query("cursor") String cursor,
                                                                   @Query("count") int count,
                                                                   @Query("channel") String channel);

  /**
   * 账户注销
   */
  @DELETE("/kayak-server/api/v1/cancel/account")
  Observable<ApiResponse<ActionResponse>> accountOffConfirm();

  /**
   * 获取用户所有订阅可播放节目
   */
  @GET("/kayak-server/api/v1/subscribe/episode/feeds")
  Observable<ApiResponse<FeedUpdateResponse>> subscribeEpisodeList(@Query("cursor") String cursor,
                                                                   @Query("count") int count);
  /**
   * 音频上传（sayHi。）
   */
  @Multipart
  @POST("kayak-server/api/v1/podcast/host/upload/hello")
  Observable<ApiResponse<ActionResponse>> updateLoadSayHiAudio(@Part("itemId") String itemId,
                                                               @Part MultipartBody.Part sayHiAudio);

  // 获取频道列表
  @GET("/kayak-server/api/v1/user/channel/list")
  Observable<ApiResponse<ItemListResponse>> channelList();

  /**
   * 导入图片
   */
  @POST("/kayak-server/api/v1/sync/import/images")
  Observable<ApiResponse<ImportResultResponse>> importImage(@Body CommitRequest request);

  /**
   * OPML导入
   * @param  file opml文件
   */
  @Multipart
  @POST("/kayak-server/api/v1/import/opml/new")
  Observable<ApiResponse<ImportOpmlResponse>> importOpml(@Part MultipartBody.Part file);

  /**
   * Decodes the reply into the LogoList class nested in ColumnDetailTitlePresenter.
   * getColumnLogoList below uses the same class, so a field change there affects both endpoints.
   */
  @GET("/kayak-server/api/v1/channel/logoList")
  Observable<ApiResponse<ColumnDetailTitlePresenter.LogoList>> getChannelLogoList(
      @Query("channel") String channel);

  /**
   * Column counterpart of getChannelLogoList: it sends columnId instead of channel and uses the
   * column path.
   */
  @GET("/kayak-server/api/v1/column/logoList")
  Observable<ApiResponse<ColumnDetailTitlePresenter.LogoList>> getColumnLogoList(
      @Query("columnId") String columnId);

  /**
   * Differs from channelList only by v2 in the path, but its reply decodes into
   * ChannelListResponse instead of ItemListResponse. Callers must pick the method whose model they
   * render.
   */
  @GET("/kayak-server/api/v2/user/channel/list")
  Observable<ApiResponse<ChannelListResponse>> channelListV2();

  /**
   * Single-shot search with no cursor or count, decoded as MixedPageResponse. The term is sent as
   * the query parameter, and a null key drops it entirely.
   */
  @GET("/kayak-server/api/v1/searchAll")
  Observable<ApiResponse<MixedPageResponse>> searchAll(@Query("query") String key);

  /**
   * Paged user search. cursor and query are omitted when null, while count is a primitive int and
   * always sent, so a zero goes out as count=0.
   */
  @GET("/kayak-server/api/v1/searchUser")
  Observable<ApiResponse<UserPageResponse>> searchUser(@Query("cursor") String cursor,
      @Query("count") int count, @Query("query") String key);


  /**
   * Same paging shape as searchUser, for episodes, decoded as EpisodeSearchResponse.
   */
  @GET("/kayak-server/api/v1/searchEpisode")
  Observable<ApiResponse<EpisodeSearchResponse>> searchEpisode(@Query("cursor") String cursor,
      @Query("count") int count, @Query("query") String key);


  /**
   * Same paging shape as searchUser, for podcasts, decoded as PodcastPageResponse.
   */
  @GET("/kayak-server/api/v1/searchPodcast")
  Observable<ApiResponse<PodcastPageResponse>> searchPodcast(@Query("cursor") String cursor,
      @Query("count") int count, @Query("query") String key);

  /**
   * Requests suggestions for a term. sessionId is a primitive long and always sent, so a caller
   * without a session still sends a number, for example 0.
   */
  @GET("/kayak-server/api/v1/searchSuggest")
  Observable<ApiResponse<StringListResponse>> searchSuggestion(@Query("query") String key, @Query("sessionId") long sessionId);

  /**
   * Takes no parameters and decodes the hot words as WordListResponse.
   */
  @GET("/kayak-server/api/v1/searchHotWords")
  Observable<ApiResponse<WordListResponse>> searchHotWords();
  /**
   * 获取播单列表
   */
  @GET("/kayak-server/api/v1/playlist/top")
  Observable<ApiResponse<ResourceListResponse>> playGroupList(@Query("cursor") String cursor, @Query("count") int count);
  /**
   * 获取播单详情
   */
  @GET("/kayak-server/api/v1/playlist/detail")
  Observable<ApiResponse<PlayGroup>> playGroupDetail(@Query("itemId") String itemId);

  /**
   * 获取播单内的详情节目列表
   */
  @GET("/kayak-server/api/v1/playlist/episodes")
  Observable<ApiResponse<ItemPageResponse>> playGroupDetailList(
      @Query("cursor") String cursor,
      @Query("count") int count,
      @Query("itemId") String key,
      @Query("timeAsc") boolean timeAsc);

  /**
   * 获取播客主的播单列表
   */
  @GET("/kayak-server/api/v1/podcast/playlists")
  Observable<ApiResponse<ResourceListResponse>> podcasterPlayGroupList(
      @Query("itemId") String itemId,
      @Query("cursor") String cursor,
      @Query("count") int count);

  /**
   * 获取播客详情下的节目列表
   */
  @GET("kayak-server/api/v1/podcast/episodes")
  Observable<ApiResponse<EpisodePageResponse>> getEpisodes(@Query("itemId") String podcastId,
                                                           @Query("cursor") String cursor,
                                                           @Query("timeAsc") boolean timeAsc,
                                                           @Query("sortType") int sortType);


  //获取节目的评论
  @GET("comment-server/api/v1/comments")
  Observable<ApiResponse<CommentListResponse>> getCommentItems(@Query("itemId") String itemId,
                                                               @Query("cursor") String cursor,
                                                               @Query("orderType") int orderType);

  //获取评论的二级评论
  @GET("comment-server/api/v1/comment/detail")
  Observable<ApiResponse<CommentReplyResponse>> getCommentDetailItems(@Query("itemId") String itemId, @Query("cmtId") String cmtId,
                                                                      @Query("cursor") String cursor,
                                                                      @Query("orderType") int orderType);


  /**
   * Likes a comment using three form fields that name the item, the comment and the comment's
   * user. Any of them that is null is dropped from the form body.
   */
  @FormUrlEncoded
  @POST("comment-server/api/v1/comment/like")
  Observable<ApiResponse<ActionResponse>> likeComment(@Field("itemId") String itemId, @Field("cmtId") String cmtId,
                                                      @Field("cmtUserId") String cmtUserId);

  /**
   * Takes the same three form fields as likeComment and posts them to the unlike path.
   */
  @FormUrlEncoded
  @POST("comment-server/api/v1/comment/unlike")
  Observable<ApiResponse<ActionResponse>> unlikeComment(@Field("itemId") String itemId, @Field("cmtId") String cmtId,
                                                        @Field("cmtUserId") String cmtUserId);

  /**
   * Identifies the comment by item and comment id only; unlike the like calls, it sends no comment
   * user id.
   */
  @FormUrlEncoded
  @POST("comment-server/api/v1/comment/delete")
  Observable<ApiResponse<ActionResponse>> deleteComment(@Field("itemId") String itemId, @Field("cmtId") String cmtId);


  //发评论
  @POST("comment-server/api/v1/comment")
  Observable<ApiResponse<CommentInfo>> comment(@Body CommentParams params);

  //获取评论总条数
  @GET("comment-server/api/v1/comments/cnt")
  Observable<ApiResponse<CommentInfo>> getCommentCnt(@Query("itemId") String itemId);

  /**
   * Combines a JSON body with a URL query. The JsonObject is serialized by the configured
   * converter as the whole POST body, while passbackParam goes in the query string and is omitted
   * when null.
   */
  @POST("/kayak-server/api/v1/episode/order/list")
  Observable<ApiResponse<EpisodeListResponse>> getOrderList(
      @Body JsonObject captcha, @Query("passbackParam") String param);

  /**
   * Same path as channelDetailPodcast but with no count parameter, decoded as CursorListResponse.
   */
  @GET("/kayak-server/api/v1/channel/podcast/feeds")
  Observable<ApiResponse<CursorListResponse>> getChannelPodcastList(@Query("cursor") String cursor,
      @Query("channel") String channel);

  /**
   * Sends no count, and decodes the reply as FeedUpdateResponse rather than the
   * FeedItemPageResponse used by channelDetailEpisode.
   */
  @GET("/kayak-server/api/v1/channel/episode/feeds")
  Observable<ApiResponse<FeedUpdateResponse>> getChannelEpisodeList(@Query("cursor") String cursor,
      @Query("channel") String channel);

  /**
   * Column counterpart of getChannelPodcastList, keyed by columnId on the column path.
   */
  @GET("/kayak-server/api/v1/column/podcast/feeds")
  Observable<ApiResponse<CursorListResponse>> getColumnPodcastList(@Query("cursor") String cursor,
      @Query("columnId") String columnId);

  /**
   * Column counterpart of getChannelEpisodeList, keyed by columnId and decoded as
   * FeedUpdateResponse.
   */
  @GET("/kayak-server/api/v1/column/episode/feeds")
  Observable<ApiResponse<FeedUpdateResponse>> getColumnEpisodeList(@Query("cursor") String cursor,
      @Query("columnId") String columnId);

  /**
   * Posts the given JsonObject as the entire request body. Nothing here fixes its keys; the caller
   * builds them.
   */
  @POST("/kayak-server/api/v1/setting/update")
  Observable<ApiResponse<ActionResponse>> settingUpdate(@Body JsonObject captcha);

  /**
   * Sends target and itemId as form fields and decodes the reply into ShortenResponse. Either
   * field is omitted when null.
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/shorten")
  Observable<ApiResponse<ShortenResponse>> shorten(@Field("target") String target, @Field("itemId") String itemId);

  /**
   * Reports an account-binding action with a GET and query parameters. actionCode is a primitive
   * and always sent, toBindType is dropped when null, and the relative path resolves under the
   * base URL.
   */
  @GET("kayak-server/api/v1/accountBind/report")
  Observable<ApiResponse<ActionResponse>> reportBindSns(@Query("actionCode") int actionCode, @Query("toBindType") String bindType);

  /**
   * Has no body parameter, so Retrofit sends this POST with an empty body, as it also does for
   * dislikeFeed.
   */
  @POST("/kayak-server/api/v1/device/activate")
  Observable<ApiResponse<ActionResponse>> deviceActivate();

  /**
   * Issues a GET to a configs path but decodes the reply as ActionResponse. coldstart is a
   * primitive and always sent as true or false.
   */
  @GET("kayak-server/api/v1/bootup/configs")
  Observable<ApiResponse<ActionResponse>> reportBootUp(@Query("coldstart") boolean coldstart);

  /**
   * The leading slash sends this to log-server from the host root. uploadClientEvent's log-server
   * path has no slash, so the two differ whenever the base URL has a path. bd_tp carries both
   * Nullable markers, and Retrofit leaves it out of the query when null.
   */
  @POST("/log-server/api/v1/clientInfo")
  Observable<ApiResponse<ActionResponse>> reportDevInfo(@Body JsonObject captcha, @androidx.annotation.Nullable @Query("bd_tp") @Nullable String bdTp);

  /**
   * Reads the feature switches into FeatureSwitches, the same model that updateSystemConfig
   * decodes its reply into.
   */
  @GET("/kayak-server/api/v1/system/configs")
  Observable<ApiResponse<FeatureSwitches>> systemConfig();


  /**
   * Both flags are primitive booleans and always go out as form fields, so no call can send just
   * one of them. The reply decodes as FeatureSwitches.
   */
  @FormUrlEncoded
  @POST("/kayak-server/api/v1/system/configs/update")
  Observable<ApiResponse<FeatureSwitches>> updateSystemConfig(
      @Field("enableRecentPlayList") boolean enableRecentPlayList,
      @Field("disablePersonalization") boolean disablePersonalization);
}
