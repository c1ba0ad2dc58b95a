/*
 * Declares the Retrofit contract for the app's backend. Every method is a form-encoded POST to the
 * one script app.php: the m and ac query values select a server module and action, and the
 * caller's map supplies the body fields. Retrofit builds the implementation from these annotations
 * against BASE_URL. Each method returns an RxJava Observable whose item is the response converted
 * into the named bean type. Many methods share an identical request line and differ only in that
 * bean type, so the map contents are what set those calls apart.
 */
package com.telrevio.zdj.api;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.bean.ConfirmBindBean;
import com.telrevio.zdj.bean.GetAwardBean;
import com.telrevio.zdj.bean.InviteCodeBean;
import com.telrevio.zdj.bean.InvitePersonBean;
import com.telrevio.zdj.bean.UpdateMesBean;
import com.telrevio.zdj.ui.blind.bean.AliPayBean;
import com.telrevio.zdj.ui.blind.bean.AutoPTBean;
import com.telrevio.zdj.ui.blind.bean.BiaotiListBean;
import com.telrevio.zdj.ui.blind.bean.BlindBoxBean;
import com.telrevio.zdj.ui.blind.bean.BlindBoxDetailBean;
import com.telrevio.zdj.ui.blind.bean.BlindBoxFlBean;
import com.telrevio.zdj.ui.blind.bean.BlindRecordItemBean;
import com.telrevio.zdj.ui.blind.bean.DaiChaiDetailBean;
import com.telrevio.zdj.ui.blind.bean.HongBaoBean;
import com.telrevio.zdj.ui.common.bean.AliLoginBean;
import com.telrevio.zdj.ui.common.bean.AuthBean;
import com.telrevio.zdj.ui.common.bean.InviteInitBean;
import com.telrevio.zdj.ui.common.bean.UserInfoCodeBean;
import com.telrevio.zdj.ui.common.bean.WxBean;
import com.telrevio.zdj.ui.game.BaomingBean;
import com.telrevio.zdj.ui.game.bean.AcjiangliBean;
import com.telrevio.zdj.ui.game.bean.AddEnergyBean;
import com.telrevio.zdj.ui.game.bean.AddOpenBoxNumBean;
import com.telrevio.zdj.ui.game.bean.AddSuBean;
import com.telrevio.zdj.ui.game.bean.AdsBean;
import com.telrevio.zdj.ui.game.bean.AttackBackBean;
import com.telrevio.zdj.ui.game.bean.BeginxxBean;
import com.telrevio.zdj.ui.game.bean.CatFenHBean;
import com.telrevio.zdj.ui.game.bean.CatInitBean;
import com.telrevio.zdj.ui.game.bean.CatMyInfoBean;
import com.telrevio.zdj.ui.game.bean.CombatRecordBean;
import com.telrevio.zdj.ui.game.bean.ContributeRecordBean;
import com.telrevio.zdj.ui.game.bean.DoSetVisualBean;
import com.telrevio.zdj.ui.game.bean.DoTiXianBean;
import com.telrevio.zdj.ui.game.bean.EnergyRankBean;
import com.telrevio.zdj.ui.game.bean.ExChangeBean;
import com.telrevio.zdj.ui.game.bean.FightInitBean;
import com.telrevio.zdj.ui.game.bean.FuhuoBean;
import com.telrevio.zdj.ui.game.bean.GameInitBean;
import com.telrevio.zdj.ui.game.bean.GoQuipBean;
import com.telrevio.zdj.ui.game.bean.GoRunBean;
import com.telrevio.zdj.ui.game.bean.HuntingAttackBean;
import com.telrevio.zdj.ui.game.bean.HuntingDataBean;
import com.telrevio.zdj.ui.game.bean.HuntingGJBean;
import com.telrevio.zdj.ui.game.bean.HuntingHbNumBean;
import com.telrevio.zdj.ui.game.bean.InviteRewardBean;
import com.telrevio.zdj.ui.game.bean.IsAddVillageBean;
import com.telrevio.zdj.ui.game.bean.JadeChangeBean;
import com.telrevio.zdj.ui.game.bean.LaoBaoXiangBean;
import com.telrevio.zdj.ui.game.bean.LaoxzBean;
import com.telrevio.zdj.ui.game.bean.MeSocialBean;
import com.telrevio.zdj.ui.game.bean.MyYaoBean;
import com.telrevio.zdj.ui.game.bean.OpenBoxBean;
import com.telrevio.zdj.ui.game.bean.OpenBoxRewBean;
import com.telrevio.zdj.ui.game.bean.PlunderAttackBean;
import com.telrevio.zdj.ui.game.bean.RewardMyRecordBean;
import com.telrevio.zdj.ui.game.bean.RewardRecordBean;
import com.telrevio.zdj.ui.game.bean.SearchFightBean;
import com.telrevio.zdj.ui.game.bean.SearchVillageBean;
import com.telrevio.zdj.ui.game.bean.ShenqingBean;
import com.telrevio.zdj.ui.game.bean.ShouListBean;
import com.telrevio.zdj.ui.game.bean.SilverGoodBean;
import com.telrevio.zdj.ui.game.bean.StudyRoomBean;
import com.telrevio.zdj.ui.game.bean.SummonShouBean;
import com.telrevio.zdj.ui.game.bean.TaopaoBean;
import com.telrevio.zdj.ui.game.bean.TransFormDrawBean;
import com.telrevio.zdj.ui.game.bean.UpLvInitBean;
import com.telrevio.zdj.ui.game.bean.VillageAttackInitBean;
import com.telrevio.zdj.ui.game.bean.VillageListBean;
import com.telrevio.zdj.ui.game.bean.VillageStandToBean;
import com.telrevio.zdj.ui.game.bean.VillagerListBean;
import com.telrevio.zdj.ui.game.bean.VisualDataBean;
import com.telrevio.zdj.ui.game.bean.VisualRoomBean;
import com.telrevio.zdj.ui.game.bean.YuelingDetailBean;
import com.telrevio.zdj.ui.game.bean.ZhanJInagliBean;
import com.telrevio.zdj.ui.game.bean.ZhanResultBean;
import com.telrevio.zdj.ui.game.bean.ZhanlingBean;
import com.telrevio.zdj.ui.me.bean.AboutBean;
import com.telrevio.zdj.ui.me.bean.BoardDataBean;
import com.telrevio.zdj.ui.me.bean.DrawRecordBean;
import com.telrevio.zdj.ui.me.bean.FanListBean;
import com.telrevio.zdj.ui.me.bean.FirstTiBean;
import com.telrevio.zdj.ui.me.bean.GetInforBean;
import com.telrevio.zdj.ui.me.bean.HomeDataBean;
import com.telrevio.zdj.ui.me.bean.HomeXyBean;
import com.telrevio.zdj.ui.me.bean.InComeCenterBean;
import com.telrevio.zdj.ui.me.bean.OrderAllBean;
import com.telrevio.zdj.ui.me.bean.RePayBean;
import com.telrevio.zdj.ui.me.bean.RealNameBean;
import com.telrevio.zdj.ui.me.bean.RuleExplainBean;
import com.telrevio.zdj.ui.me.bean.SocialBean;
import com.telrevio.zdj.ui.me.bean.VipInitBean;
import com.telrevio.zdj.ui.me.bean.WxLogin;
import com.telrevio.zdj.ui.message.bean.MessageBean;
import com.telrevio.zdj.ui.trace.bean.AcinitdataBean;
import com.telrevio.zdj.ui.trace.bean.AdTypeBean;
import com.telrevio.zdj.ui.trace.bean.AddressListBean;
import com.telrevio.zdj.ui.trace.bean.GoodDetailBean;
import com.telrevio.zdj.ui.trace.bean.MyDetailBean;
import com.telrevio.zdj.ui.trace.bean.SingleGoodMes;
import com.telrevio.zdj.ui.trace.bean.SkuBean;
import com.telrevio.zdj.ui.trace.bean.UpOrderBean;
import com.telrevio.zdj.ui.trace.bean.YhqBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    String BASE_URL = "https://api.example/v800/";
    String IMAGE_URL = BASE_URL + "neoinfo/";
    /**
     * m and ac travel as URL query parameters, while the map entries go into the
     * application/x-www-form-urlencoded body. With Retrofit's RxJava 2 call adapter, nothing is
     * sent until the Observable is subscribed, and each new subscription sends the request again.
     * zhuxiao uses this same request line.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=android")
    Observable<AliLoginBean> getLogin(@FieldMap Map<String, Object> params);

    /**
     * Shares m=space&ac=logregzfb with getinfor, getname, setName, prezfbreg, clearAuth and wxrz,
     * seven methods in all. Retrofit sends all seven the same way, so the fields placed in params
     * are what separate them.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<AliLoginBean> authLogin(@FieldMap Map<String, Object> params);

    /**
     * Its request matches authLogin exactly; the only difference is that the response body is
     * converted into GetInforBean instead of AliLoginBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<GetInforBean> getinfor(@FieldMap Map<String, Object> params);


    //获得支付宝实名信息
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<RealNameBean> getname(@FieldMap Map<String, Object> params);

    //补全支付宝信息
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<BaseBean> setName(@FieldMap Map<String, Object> params);

    /**
     * Uses the index module's logregwx action, shared with prewxreg. The two return different
     * beans, so the caller picks the method that matches the reply its fields will produce.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=logregwx")
    Observable<WxBean> wxlogin(@FieldMap Map<String, Object> params);

    /**
     * Returns AuthBean like prewxreg, but it posts to the space module's logregzfb action instead
     * of index's logregwx.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<AuthBean> prezfbreg(@FieldMap Map<String, Object> params);

    /**
     * Same request line as wxlogin; the parsed type is AuthBean rather than WxBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=logregwx")
    Observable<AuthBean> prewxreg(@FieldMap Map<String, Object> params);

    /**
     * Another logregzfb call. Its reply is read only as the shared BaseBean type, like setName.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<BaseBean> clearAuth(@FieldMap Map<String, Object> params);

    //补全微信账户信息
    @FormUrlEncoded
    @POST("app.php?m=space&ac=logregzfb")
    Observable<WxLogin> wxrz(@FieldMap Map<String, Object> params);

    /**
     * The action value feilei is a separate path from the fenlei used by the next three methods.
     * The two strings address different server actions and are not interchangeable.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=feilei")
    Observable<BaseBean> acdduihuan(@FieldMap Map<String, Object> params);

    /**
     * One of seven calls on m=index&ac=fenlei, together with acduihuan, acjiangli, blindShow,
     * gmyuelingGood, silvergood and fenlei. Each is bound to its own bean type. searchGoods also
     * yields AdTypeBean, but from a different action.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<AdTypeBean> acfeileione(@FieldMap Map<String, Object> params);

    /**
     * Same request line as acfeileione; here the reply is converted into JadeChangeBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<JadeChangeBean> acduihuan(@FieldMap Map<String, Object> params);

    /**
     * Same fenlei request line again; the reply is converted into AcjiangliBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<AcjiangliBean> acjiangli(@FieldMap Map<String, Object> params);

    /**
     * gmcunmin is shared with cmlist. This variant keeps only the BaseBean result, while cmlist
     * parses a VillageListBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunmin")
    Observable<BaseBean> actionmanager(@FieldMap Map<String, Object> params);

    //住户住户列表信息
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunmin")
    Observable<VillageListBean> cmlist(@FieldMap Map<String, Object> params);

    //注销
    @FormUrlEncoded
    @POST("app.php?m=index&ac=android")
    Observable<BaseBean> zhuxiao(@FieldMap Map<String, Object> params);

    /**
     * The map here holds Object values. Retrofit turns each value into form text with its string
     * converter, which by default calls toString.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=orderall")
    Observable<OrderAllBean> getOrderAll(@FieldMap Map<String, Object> map);

    /**
     * Takes Map<String, String>, not Map<String, Object>, so a caller holding an Object-valued map
     * must convert it before this compiles. orderRefund, getGameInit, getGamePeizhi and setAttack
     * have the same restriction.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=orderfu")
    Observable<RePayBean> rePay(@FieldMap Map<String, String> map);

    //根据订单号取消订单
    @FormUrlEncoded
    @POST("app.php?m=space&ac=ordertk")
    Observable<BaseBean> orderRefund(@FieldMap Map<String, String> map);

    /**
     * The only method on ac=home. Its reply is parsed into HomeDataBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=home")
    Observable<HomeDataBean> initspace(@FieldMap Map<String, Object> params);

    /**
     * yinshi is shared with ruleExplain. Each parses into its own bean.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=yinshi")
    Observable<HomeXyBean> getNetData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app.php?m=index&ac=yinshi")
    Observable<RuleExplainBean> ruleExplain(@FieldMap Map<String, Object> params);

    /**
     * The only method on ac=gflink.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gflink")
    Observable<AboutBean> about(@FieldMap Map<String, Object> params);

    /**
     * The only method on ac=mynews.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mynews")
    Observable<MessageBean> getmessage(@FieldMap Map<String, Object> params);

    /**
     * The only call on m=index&ac=lunbo.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=lunbo")
    Observable<SingleGoodMes> singlegoodmes(@FieldMap Map<String, Object> map);


    /**
     * igoods is shared with getSku. The map decides whether the reply is goods detail or SKU data,
     * and the method chosen decides how it is parsed.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=igoods")
    Observable<GoodDetailBean> getgoodsinfo(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("app.php?m=index&ac=igoods")
    Observable<SkuBean> getSku(@FieldMap Map<String, Object> map);

    /**
     * m=index&ac=index is also used by acinitdata. This one parses into AdTypeBean, the same type
     * acfeileione returns.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=index")
    Observable<AdTypeBean> searchGoods(@FieldMap Map<String, Object> params);

    //优惠券
    @FormUrlEncoded
    @POST("app.php?m=space&ac=goodsbuy")
    Observable<YhqBean> youhuiquan(@FieldMap Map<String, Object> params);

    /**
     * goodsbuy also serves youhuiquan. Both go out identically, and only the bean type and the map
     * contents differ.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=goodsbuy")
    Observable<UpOrderBean> acuporder(@FieldMap Map<String, Object> params);

    /**
     * One of four calls on ac=address, together with mydetailaddress, saveaddress and
     * deleteaddress.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=address")
    Observable<AddressListBean> myaddress(@FieldMap Map<String, Object> params);

    /**
     * Identical to actixian in both request line and return type, FirstTiBean. The two calls can
     * only differ in the fields the caller supplies. tixianwx returns the same type from the
     * tixianwx action.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=tixianzfb")
    Observable<FirstTiBean> firsttiqu(@FieldMap Map<String, Object> params);

    /**
     * Matches firsttiqu exactly at the interface level.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=tixianzfb")
    Observable<FirstTiBean> actixian(@FieldMap Map<String, Object> params);

    /**
     * Parses the address reply into MyDetailBean instead of the list bean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=address")
    Observable<MyDetailBean> mydetailaddress(@FieldMap Map<String, Object> params);

    /**
     * Same path and BaseBean result as deleteaddress, so the map alone decides whether the server
     * saves or deletes.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=address")
    Observable<BaseBean> saveaddress(@FieldMap Map<String, Object> params);

    /**
     * See saveaddress; the request line and return type are identical.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=address")
    Observable<BaseBean> deleteaddress(@FieldMap Map<String, Object> params);

    /**
     * ac=manghe is shared by mangheInit, blindDetail, vipshow and fanlist. Each gets its own bean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghe")
    Observable<BlindBoxBean> mangheInit(@FieldMap Map<String, Object> params);

    //首页简单分类
    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<BlindBoxFlBean> blindShow(@FieldMap Map<String, Object> params);

    //小盲盒商品
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghe")
    Observable<BlindBoxDetailBean> blindDetail(@FieldMap Map<String, Object> params);

    /**
     * gmduihuan carries six methods: duihuan, addSocial, getSocial, mesocial, yaolist and
     * updateMes.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmduihuan")
    Observable<ExChangeBean> duihuan(@FieldMap Map<String, Object> params);


    /**
     * Only BaseBean comes back from this gmduihuan call.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmduihuan")
    Observable<BaseBean> addSocial(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmduihuan reply into SocialBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmduihuan")
    Observable<SocialBean> getSocial(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmduihuan reply into MeSocialBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmduihuan")
    Observable<MeSocialBean> mesocial(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmduihuan reply into InvitePersonBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmduihuan")
    Observable<InvitePersonBean> yaolist(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmduihuan reply into UpdateMesBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmduihuan")
    Observable<UpdateMesBean> updateMes(@FieldMap Map<String, Object> params);

    /**
     * gmyueling is shared with gmyuelingCrash, which keeps only the BaseBean result.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmyueling")
    Observable<YuelingDetailBean> gmyueling(@FieldMap Map<String, Object> params);

    /**
     * gmcunluo is shared by dayjiangli, isaddVillage, publicnotice and baoming.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluo")
    Observable<GetAwardBean> dayjiangli(@FieldMap Map<String, Object> params);

    /**
     * Same path as gmyueling; the reply is read only as BaseBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmyueling")
    Observable<BaseBean> gmyuelingCrash(@FieldMap Map<String, Object> params);

    /**
     * Identical in request line and return type to silvergood, SilverGoodBean on
     * m=index&ac=fenlei.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<SilverGoodBean> gmyuelingGood(@FieldMap Map<String, Object> params);



    /**
     * Posts to ac=test in the index module. The reply is parsed into HuntingDataBean, the same
     * type hunting returns from gmshoulie.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=test")
    Observable<HuntingDataBean> gettest(@FieldMap Map<String, Object> params);

    /**
     * The only method on ac=gmbang.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmbang")
    Observable<EnergyRankBean> getEnergyRank(@FieldMap Map<String, Object> params);

    //狩猎信息
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<HuntingDataBean> hunting(@FieldMap Map<String, Object> params);

    //狩猎信息
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<HuntingGJBean> huntingData(@FieldMap Map<String, Object> params);
    //狩猎开启攻击
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<HuntingAttackBean> huntingGJ(@FieldMap Map<String, Object> params);

    //领取单次红包次数
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<HuntingHbNumBean> huntingHb(@FieldMap Map<String, Object> params);

    /**
     * gamecat carries twelve methods: catInit, lookInfo, rewardRecord, transformDraw,
     * inviteReward, uplevel, upLvInit, doUplv, rewardMyRecord, dotixian, selectCat and caiCat.
     * catInit and caiCat both return CatInitBean, so those two are identical at this level.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<CatInitBean> catInit(@FieldMap Map<String, Object> params);

    //查看详情
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<CatMyInfoBean> lookInfo(@FieldMap Map<String, Object> params);

    /**
     * fightInit and fightGJ match in path and in FightInitBean, and searchFight and taopao share
     * the same gmlueduo path.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmlueduo")
    Observable<FightInitBean> fightInit(@FieldMap Map<String, Object> params);

    /**
     * Indistinguishable from fightInit except by the map contents.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmlueduo")
    Observable<FightInitBean> fightGJ(@FieldMap Map<String, Object> params);

    /**
     * getGameInit and getGamePeizhi are identical: same path, same String-valued map, same
     * GameInitBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=game")
    Observable<GameInitBean> getGameInit(@FieldMap Map<String, String> params);
    /**
     * See getGameInit.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=game")
    Observable<GameInitBean> getGamePeizhi(@FieldMap Map<String, String> params);

    /**
     * fuChouInit and fuChouGongJi match exactly and return FightInitBean like the gmlueduo pair.
     * fuchou uses the same path but parses SearchFightBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmfuchou")
    Observable<FightInitBean> fuChouInit(@FieldMap Map<String, Object> params);

    /**
     * Same request line and type as fuChouInit.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmfuchou")
    Observable<FightInitBean> fuChouGongJi(@FieldMap Map<String, Object> params);

    /**
     * SearchFightBean here matches the type searchFight gets from gmlueduo.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmfuchou")
    Observable<SearchFightBean> fuchou(@FieldMap Map<String, Object> params);


    /**
     * Third gmlueduo call; its reply is parsed as SearchFightBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmlueduo")
    Observable<SearchFightBean> searchFight(@FieldMap Map<String, Object> params);


    /**
     * gmshoulie is shared by seven methods: hunting, huntingData, huntingGJ, huntingHb, catFenH,
     * singleOpenBox and allOpenBox.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<CatFenHBean> catFenH(@FieldMap Map<String, Object> params);

    /**
     * gmcunluozhan is shared by summonBeast, zhInit, clWar and fuhuo.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluozhan")
    Observable<SummonShouBean> summonBeast(@FieldMap Map<String, Object> params);

    //搜索村落
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluoadd")
    Observable<SearchVillageBean> searchVillage(@FieldMap Map<String, Object> params);

    //我要加入
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluo")
    Observable<IsAddVillageBean> isaddVillage(@FieldMap Map<String, Object> params);

    //确定加入
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluoadd")
    Observable<BaseBean> addVillage(@FieldMap Map<String, Object> params);

    /**
     * Returns GoRunBean. TaopaoBean is the return type of villageRun, which posts to a different
     * module, so the bean names do not follow the method names.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmlueduo")
    Observable<GoRunBean> taopao(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmcunluozhan reply into ShouListBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluozhan")
    Observable<ShouListBean> zhInit(@FieldMap Map<String, Object> params);

    /**
     * gmcungongji carries villageRun, gongzhanck, gongzhan and plunderAttack. rdAttack posts to
     * the separate action gmcungongjird.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcungongji")
    Observable<TaopaoBean> villageRun(@FieldMap Map<String, Object> params);

    //开启攻击
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluozhan")
    Observable<VillageStandToBean> clWar(@FieldMap Map<String, Object> params);

    //开启攻击初始化
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcungongji")
    Observable<VillageAttackInitBean> gongzhanck(@FieldMap Map<String, Object> params);
    //开启复仇攻击
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcungongjird")
    Observable<VillageAttackInitBean> rdAttack(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmcunluozhan reply into FuhuoBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluozhan")
    Observable<FuhuoBean> fuhuo(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmcungongji reply into ZhanlingBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcungongji")
    Observable<ZhanlingBean> gongzhan(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmcungongji reply into PlunderAttackBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcungongji")
    Observable<PlunderAttackBean> plunderAttack(@FieldMap Map<String, Object> params);

    //战场战报
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunzhanview")
    Observable<ZhanResultBean> zhanResult(@FieldMap Map<String, Object> params);

    /**
     * gmcunzhanview is shared with zhanResult and combatRecord. This variant parses
     * ZhanJInagliBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunzhanview")
    Observable<ZhanJInagliBean> zhanResultlq(@FieldMap Map<String, Object> params);

    //贡献点详情
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmslgxlist")
    Observable<ContributeRecordBean> contributerecord(@FieldMap Map<String, Object> params);

    //奖励记录

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<RewardRecordBean> rewardRecord(@FieldMap Map<String, Object> params);

    //实物兑换

    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<SilverGoodBean> silvergood(@FieldMap Map<String, Object> params);

    /**
     * mangheac carries setgood, jishou, openads, fahuo, onehbad and openHb. setgood, jishou and
     * fahuo all return BaseBean, so those three differ only by their fields.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mangheac")
    Observable<BaseBean> setgood(@FieldMap Map<String, Object> params);

    //领取增加的能量

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuneng")
    Observable<AddEnergyBean> saveEnergy(@FieldMap Map<String, Object> params);


    /**
     * Takes a String-valued map, unlike its gmxuneng siblings saveEnergy and xunengAll, which
     * accept Object values and both return AddEnergyBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuneng")
    Observable<AttackBackBean> setAttack(@FieldMap Map<String, String> params);

    //领取增加的能量

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuneng")
    Observable<AddEnergyBean> xunengAll(@FieldMap Map<String, Object> params);

    //开启宝箱

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmkaixiang")
    Observable<AddOpenBoxNumBean> openBoxAdInit(@FieldMap Map<String, Object> params);

    /**
     * Returns AddOpenBoxNumBean like openBoxAdInit, but from gmcaidan. cancleCaidan and caidanRew
     * share that path.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcaidan")
    Observable<AddOpenBoxNumBean> openCaidanInit(@FieldMap Map<String, Object> params);

    //开启宝箱

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmkaixiang")
    Observable<OpenBoxBean> boxInit(@FieldMap Map<String, Object> params);

    /**
     * gmkaixiang carries openBoxAdInit, boxInit and this call. OpenBoxRewBean also comes back from
     * caidanRew, singleOpenBox and allOpenBox.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmkaixiang")
    Observable<OpenBoxRewBean> openTheBox(@FieldMap Map<String, Object> params);

    /**
     * The gmcaidan reply is read only as BaseBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcaidan")
    Observable<BaseBean> cancleCaidan(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmcaidan reply into OpenBoxRewBean, as openTheBox does.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcaidan")
    Observable<OpenBoxRewBean> caidanRew(@FieldMap Map<String, Object> params);


    /**
     * Parses the manghe reply into VipInitBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghe")
    Observable<VipInitBean> vipshow(@FieldMap Map<String, Object> params);

    /**
     * manghepay carries six methods: mangheYuePay, manghePay, vippay, autopt, stopAuto and
     * autocheck. This one keeps only BaseBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghepay")
    Observable<BaseBean> mangheYuePay(@FieldMap Map<String, Object> params);

    /**
     * Identical to vippay in both path and AliPayBean type.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghepay")
    Observable<AliPayBean> manghePay(@FieldMap Map<String, Object> params);

    /**
     * See manghePay.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghepay")
    Observable<AliPayBean> vippay(@FieldMap Map<String, Object> params);



    //自动盲盒

    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghepay")
    Observable<AutoPTBean> autopt(@FieldMap Map<String, Object> params);

    /**
     * autopt, stopAuto and autocheck all post to manghepay and parse AutoPTBean, so the map is the
     * only difference between them.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghepay")
    Observable<AutoPTBean> stopAuto(@FieldMap Map<String, Object> params);


    /**
     * Parses the manghe reply into FanListBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghe")
    Observable<FanListBean> fanlist(@FieldMap Map<String, Object> params);

    /**
     * Parses the fenlei reply into BiaotiListBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=fenlei")
    Observable<BiaotiListBean> fenlei(@FieldMap Map<String, Object> params);


    /**
     * The only method on ac=goodshuan.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=goodshuan")
    Observable<BaseBean> jadechange(@FieldMap Map<String, Object> params);

    /**
     * Same mangheac path and BaseBean result as setgood and fahuo.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mangheac")
    Observable<BaseBean> jishou(@FieldMap Map<String, Object> params);

    /**
     * Returns FirstTiBean, like the tixianzfb pair, but from the tixianwx action.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=tixianwx")
    Observable<FirstTiBean> tixianwx(@FieldMap Map<String, Object> params);

    /**
     * manghesy carries todayMore, board, incomeInit and yesToday. Three of them return
     * InComeCenterBean and are identical apart from the map.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghesy")
    Observable<InComeCenterBean> todayMore(@FieldMap Map<String, Object> params);

    /**
     * The one manghesy call parsed as BoardDataBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghesy")
    Observable<BoardDataBean> board(@FieldMap Map<String, Object> params);

    /**
     * See todayMore.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghesy")
    Observable<InComeCenterBean> incomeInit(@FieldMap Map<String, Object> params);

    /**
     * See todayMore.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghesy")
    Observable<InComeCenterBean> yesToday(@FieldMap Map<String, Object> params);

    /**
     * manghelist carries five methods. nochai, chaizhongDetail, chaizhong and daichai all return
     * BlindRecordItemBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghelist")
    Observable<BlindRecordItemBean> nochai(@FieldMap Map<String, Object> params);

    /**
     * Same request line and type as nochai.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghelist")
    Observable<BlindRecordItemBean> chaizhongDetail(@FieldMap Map<String, Object> params);

    /**
     * Same request line and type as nochai.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghelist")
    Observable<BlindRecordItemBean> chaizhong(@FieldMap Map<String, Object> params);

    /**
     * Same request line and type as nochai.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghelist")
    Observable<BlindRecordItemBean> daichai(@FieldMap Map<String, Object> params);

    /**
     * The one manghelist call parsed as DaiChaiDetailBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghelist")
    Observable<DaiChaiDetailBean> daichaidtl(@FieldMap Map<String, Object> params);

    //奖励提取信息

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<TransFormDrawBean> transformDraw(@FieldMap Map<String, Object> params);

    //邀请页面信息

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmaddin")
    Observable<InviteInitBean> inviteInit(@FieldMap Map<String, Object> params);

    /**
     * gmaddin is shared with inviteInit and confirmbind, and each has its own bean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmaddin")
    Observable<UserInfoCodeBean> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Third gmaddin call; its reply is parsed as ConfirmBindBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmaddin")
    Observable<ConfirmBindBean> confirmbind(@FieldMap Map<String, Object> params);

    //战场战报
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunzhanview")
    Observable<CombatRecordBean> combatRecord(@FieldMap Map<String, Object> params);

    //邀请后获得奖励
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<InviteRewardBean> inviteReward(@FieldMap Map<String, Object> params);

    //学堂初始化数据
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuetang")
    Observable<StudyRoomBean> xuetang(@FieldMap Map<String, Object> params);

    /**
     * gmxuetang is shared by xuetang, jiashu, goeQuip and beginxx.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuetang")
    Observable<AddSuBean> jiashu(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmxuetang reply into GoQuipBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuetang")
    Observable<GoQuipBean> goeQuip(@FieldMap Map<String, Object> params);


    /**
     * Parses the gmxuetang reply into BeginxxBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmxuetang")
    Observable<BeginxxBean> beginxx(@FieldMap Map<String, Object> params);

    /**
     * gameyao is shared with yaoqing.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gameyao")
    Observable<MyYaoBean> myyao(@FieldMap Map<String, Object> params);

    /**
     * Parses the gameyao reply into InviteCodeBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gameyao")
    Observable<InviteCodeBean> yaoqing(@FieldMap Map<String, Object> params);

    /**
     * The gamecat reply is read only as BaseBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<BaseBean> uplevel(@FieldMap Map<String, Object> params);

    /**
     * Parses the gamecat reply into UpLvInitBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<UpLvInitBean> upLvInit(@FieldMap Map<String, Object> params);

    /**
     * Returns InviteRewardBean, the same type as inviteReward, on the same gamecat path.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<InviteRewardBean> doUplv(@FieldMap Map<String, Object> params);

    /**
     * Parses the gamecat reply into RewardMyRecordBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<RewardMyRecordBean> rewardMyRecord(@FieldMap Map<String, Object> params);

    /**
     * gmavat is shared by doSetVisual, getVisualRoom and goBuyVisual.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmavat")
    Observable<DoSetVisualBean> doSetVisual(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmavat reply into VisualRoomBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmavat")
    Observable<VisualRoomBean> getVisualRoom(@FieldMap Map<String, Object> params);

    /**
     * Parses the gmavat reply into VisualDataBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmavat")
    Observable<VisualDataBean> goBuyVisual(@FieldMap Map<String, Object> params);

    /**
     * Parses the gamecat reply into DoTiXianBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<DoTiXianBean> dotixian(@FieldMap Map<String, Object> params);

    //提现记录
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmtixianlist")
    Observable<DrawRecordBean> drawRecord(@FieldMap Map<String, Object> params);

    /**
     * Returns AdsBean, as selectCat does from gamecat.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mangheac")
    Observable<AdsBean> openads(@FieldMap Map<String, Object> params);

    /**
     * Third manghepay call parsed as AutoPTBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=manghepay")
    Observable<AutoPTBean> autocheck(@FieldMap Map<String, Object> params);

    /**
     * Same mangheac path and BaseBean result as setgood.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mangheac")
    Observable<BaseBean> fahuo(@FieldMap Map<String, Object> params);

    /**
     * gamecat call typed with AdsBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<AdsBean> selectCat(@FieldMap Map<String, Object> params);

    //开启宝箱

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<OpenBoxRewBean> singleOpenBox(@FieldMap Map<String, Object> params);

    /**
     * Same request line and type as singleOpenBox.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmshoulie")
    Observable<OpenBoxRewBean> allOpenBox(@FieldMap Map<String, Object> params);

    //队伍列表

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluoadd")
    Observable<VillagerListBean> villageList(@FieldMap Map<String, Object> params);

    /**
     * gmcunluoadd carries searchVillage, addVillage, villageList and this call. addVillage and
     * outVillage both return BaseBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluoadd")
    Observable<BaseBean> outVillage(@FieldMap Map<String, Object> params);

    /**
     * plxiang is shared by bxinit, extractHb, shenqing and laobaoxiang.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=plxiang")
    Observable<LaoBaoXiangBean> bxinit(@FieldMap Map<String, Object> params);

    //提取红包

    @FormUrlEncoded
    @POST("app.php?m=space&ac=plxiang")
    Observable<BaseBean> extractHb(@FieldMap Map<String, Object> params);


    /**
     * Parses the plxiang reply into ShenqingBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=plxiang")
    Observable<ShenqingBean> shenqing(@FieldMap Map<String, Object> params);

    /**
     * Parses the plxiang reply into LaoxzBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=plxiang")
    Observable<LaoxzBean> laobaoxiang(@FieldMap Map<String, Object> params);

    /**
     * The gmcunluo reply is read only as BaseBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluo")
    Observable<BaseBean> publicnotice(@FieldMap Map<String, Object> params);

    /**
     * Same request line and type as catInit.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=gamecat")
    Observable<CatInitBean> caiCat(@FieldMap Map<String, Object> params);

    /**
     * Shares m=index&ac=index with searchGoods but is parsed as AcinitdataBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=index&ac=index")
    Observable<AcinitdataBean> acinitdata(@FieldMap Map<String, Object> params);
    //邀请函报名

    @FormUrlEncoded
    @POST("app.php?m=space&ac=gmcunluo")
    Observable<BaomingBean> baoming(@FieldMap Map<String, Object> params);

    /**
     * onehbad and openHb are identical: both use mangheac and return HongBaoBean.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mangheac")
    Observable<HongBaoBean> onehbad(@FieldMap Map<String, Object> params);

    /**
     * See onehbad.
     */
    @FormUrlEncoded
    @POST("app.php?m=space&ac=mangheac")
    Observable<HongBaoBean> openHb(@FieldMap Map<String, Object> params);

}
