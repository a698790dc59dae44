package com.zentaria.iportal.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.ArticleSummary;
import com.zentaria.iportal.bean.BannerDetail;
import com.zentaria.iportal.bean.BannerList;
import com.zentaria.iportal.bean.BannerListResult;
import com.zentaria.iportal.bean.BookCategoryResult;
import com.zentaria.iportal.bean.BookCollectionResult;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.BookListInfo;
import com.zentaria.iportal.bean.BookListInfo2;
import com.zentaria.iportal.bean.BookListResult;
import com.zentaria.iportal.bean.BookTypeInfo;
import com.zentaria.iportal.bean.CategoryDetail;
import com.zentaria.iportal.bean.CategoryGroup;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.bean.ContactCard;
import com.zentaria.iportal.bean.DetailItem;
import com.zentaria.iportal.bean.DeviceLockResult;
import com.zentaria.iportal.bean.DrawLogResult;
import com.zentaria.iportal.bean.FormContentList;
import com.zentaria.iportal.bean.FormSignCategory;
import com.zentaria.iportal.bean.FormSignCommonInfo;
import com.zentaria.iportal.bean.FormSignDataResult;
import com.zentaria.iportal.bean.FormSignDataRow;
import com.zentaria.iportal.bean.FormSignDetail;
import com.zentaria.iportal.bean.FormSignDetail2;
import com.zentaria.iportal.bean.FormSignEntry;
import com.zentaria.iportal.bean.FormSignFullInfo;
import com.zentaria.iportal.bean.FormSignKeyValue;
import com.zentaria.iportal.bean.FormSignListResult;
import com.zentaria.iportal.bean.FormSignMain;
import com.zentaria.iportal.bean.FormSignOption;
import com.zentaria.iportal.bean.FormSignPlainRow;
import com.zentaria.iportal.bean.FormSignRecord;
import com.zentaria.iportal.bean.FormSignRecordGroup;
import com.zentaria.iportal.bean.FormSignSection;
import com.zentaria.iportal.bean.FormSignSectionItem;
import com.zentaria.iportal.bean.FormSignSectionResult;
import com.zentaria.iportal.bean.FormSignSelectResult;
import com.zentaria.iportal.bean.FormSignStatusInfo;
import com.zentaria.iportal.bean.FormSignSubGroup;
import com.zentaria.iportal.bean.FormSignSubmitResult;
import com.zentaria.iportal.bean.FormSignTableTitle;
import com.zentaria.iportal.bean.FormSignTableValue;
import com.zentaria.iportal.bean.FormSignTypeDetail;
import com.zentaria.iportal.bean.FormSignTypeFormDetail;
import com.zentaria.iportal.bean.FormSignTypeGroup;
import com.zentaria.iportal.bean.FormSignTypeItem;
import com.zentaria.iportal.bean.FourPartInfo;
import com.zentaria.iportal.bean.GroupDetail;
import com.zentaria.iportal.bean.GroupItem;
import com.zentaria.iportal.bean.HappyTimePrizeListResult;
import com.zentaria.iportal.bean.HappyTimePrizeResult;
import com.zentaria.iportal.bean.HappyTimeTitleListInfo;
import com.zentaria.iportal.bean.HappyTimeTitleListResult;
import com.zentaria.iportal.bean.ItemDetail;
import com.zentaria.iportal.bean.ItemGroup;
import com.zentaria.iportal.bean.KeyValue;
import com.zentaria.iportal.bean.LuckyTurntableAward;
import com.zentaria.iportal.bean.LuckyTurntableAwardInfo;
import com.zentaria.iportal.bean.LuckyTurntableAwardResult;
import com.zentaria.iportal.bean.LuckyTurntableAwardResultInfo;
import com.zentaria.iportal.bean.MalfeasanceAgreeBean;
import com.zentaria.iportal.bean.MessageTypeResult;
import com.zentaria.iportal.bean.MixedListInfo;
import com.zentaria.iportal.bean.ModuleInfo;
import com.zentaria.iportal.bean.ModuleList;
import com.zentaria.iportal.bean.NameValue;
import com.zentaria.iportal.bean.NameValueGroup;
import com.zentaria.iportal.bean.NestedCodeInfo;
import com.zentaria.iportal.bean.NinePartInfo;
import com.zentaria.iportal.bean.NoticeList;
import com.zentaria.iportal.bean.OptionGroup;
import com.zentaria.iportal.bean.OrderDetail;
import com.zentaria.iportal.bean.OrderItem;
import com.zentaria.iportal.bean.ProductAttribute;
import com.zentaria.iportal.bean.ProductGroup;
import com.zentaria.iportal.bean.ProductItem;
import com.zentaria.iportal.bean.ProfileDetail;
import com.zentaria.iportal.bean.PushData;
import com.zentaria.iportal.bean.PushListResult;
import com.zentaria.iportal.bean.ResideMenuUserInfo;
import com.zentaria.iportal.bean.SectionInfo;
import com.zentaria.iportal.bean.SectionList;
import com.zentaria.iportal.bean.SectionRows;
import com.zentaria.iportal.bean.SixPartInfo;
import com.zentaria.iportal.bean.SixPartRecord;
import com.zentaria.iportal.bean.SpikeList;
import com.zentaria.iportal.bean.StringPair2;
import com.zentaria.iportal.bean.StringQuad;
import com.zentaria.iportal.bean.SubModule;
import com.zentaria.iportal.bean.TagItem;
import com.zentaria.iportal.bean.TagResult;
import com.zentaria.iportal.bean.TenPartInfo;
import com.zentaria.iportal.bean.TextPair;
import com.zentaria.iportal.bean.TripleListResult;
import com.zentaria.iportal.bean.TriplePartInfo;
import com.zentaria.iportal.bean.TripleString;
import com.zentaria.iportal.bean.TwoPartEntry;
import com.zentaria.iportal.bean.TwoPartInfo;
import com.zentaria.iportal.bean.TwoPartRecord;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.bean.VersionInfo;
import com.zentaria.iportal.bean.WaitSignListResult;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiService {

    private List<ResideMenuUserInfo> loadCareInfoFromServer(Context context, String empNo, List<ResideMenuUserInfo> inList) {
        List<ResideMenuUserInfo> out = null;
        String url = String.format(ServiceUrls.gciUrl, URLEncoder.encode(DeviceUtil.encryptSafe(empNo)));
        String reqResultStr = requestData(url);
        AppLog.debug(getClass(), "ResideMenuUserInfo " + url);

        if (reqResultStr != null) {
            SettingsStore.setResideMenuUserInfoCache(context, reqResultStr);
            out = parseCareInfo(reqResultStr, inList);
        }

        return out;
    }

    private List<ResideMenuUserInfo> parseCareInfo(String reqResultStr, List<ResideMenuUserInfo> t) {
        try {
            if (reqResultStr != null) {
                JSONObject reqObj = new JSONObject(reqResultStr);
                String resultStr = reqObj.getString("GetCareInfoResult");
                JSONArray jsonArray = new JSONArray(resultStr);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    ResideMenuUserInfo resultObj = new ResideMenuUserInfo();
                    resultObj.setIsOk(json.getString("IsOK"));
                    resultObj.setMsg(json.getString("Msg"));
                    resultObj.setPro1(json.getString("Pro1"));
                    resultObj.setPro2(json.getString("Pro2"));
                    resultObj.setPro3(json.getString("Pro3"));
                    resultObj.setPro5(json.getString("Pro5"));
                    resultObj.setPro6(json.getString("Pro6"));
                    t.add(resultObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }


    public BannerListResult getBannerList(String URL) {
        System.out.println("bannerList = " + URL);
        String reqResult = requestData(URL);
        BannerListResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new BannerListResult();
            try {
                JSONObject responseObj = new JSONObject(reqResult);
                responseObj = responseObj.getJSONObject("GetBannerInfoCOMResult");
                result.setIsOk(responseObj.getString("IsOK"));
                result.setMsg(responseObj.getString("Msg"));
                JSONArray bannerInfo = responseObj.getJSONArray("BannerDetail");
                List<BannerDetail> bannerList = new ArrayList<BannerDetail>();
                for (int i = 0; i < bannerInfo.length(); i++) {
                    JSONObject modulesObj = bannerInfo.getJSONObject(i);
                    BannerDetail banner = new BannerDetail();
                    banner.setType(modulesObj.getString("TYPE"));
                    banner.setPicUrl(modulesObj.getString("PIC_URL"));
                    banner.setLinkUrl(modulesObj.getString("LINK_URL"));
                    banner.setFunctionName(modulesObj.getString("FUNCTION_NAME"));
                    banner.setIsJumpin(modulesObj.getString("IS_JUMPIN"));
                    banner.setFunReturnName(modulesObj.getString("FUN_RETURN_NAME"));
                    banner.setKey(modulesObj.getString("Key"));
                    bannerList.add(banner);
                }
                result.setBannerDetails(bannerList);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public TagResult getAssessInfo(String getAssessInfoUrl) {
        TagResult tagResult = new TagResult();
        List<TagItem> tags = new ArrayList<TagItem>();
        String reqResult = requestData(getAssessInfoUrl);
        if (reqResult != null) {
            try {
                JSONObject jsonResult = new JSONObject(reqResult);
                JSONObject jsonObject = jsonResult.getJSONObject("GetAssessInfoResult");
                tagResult.setCode(jsonObject.getString("IsOK"));
                tagResult.setMsg(jsonObject.getString("Msg"));
                JSONArray jsonArr = jsonObject.getJSONArray("AssessDetail");
                for (int i = 0; i < jsonArr.length(); i++) {
                    TagItem tagItem = new TagItem();
                    JSONObject json = jsonArr.getJSONObject(i);
                    tagItem.setId(json.getString("YEAR_NO"));
                    tagItem.setName(json.getString("YEAR_PERIOD"));
                    tagItem.setColor(json.getString("ASSESS_LEVEL"));
                    tags.add(tagItem);
                }
                tagResult.setTags(tags);
                return tagResult;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return tagResult;
    }

    public BannerList getMyRight(String URl) {
        String reqResult = requestData(URl);
        BannerList result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new BannerList();
            try {
                JSONObject jsonObject = new JSONObject(reqResult);
                JSONObject resultReq = jsonObject.getJSONObject("GetMyRightResult");
                result.setIsOk(resultReq.getString("IsOK"));
                result.setMsg(resultReq.getString("Msg"));
                JSONArray rightInfo = resultReq.getJSONArray("RightDetail");
                List<SixPartInfo> rightList = new ArrayList<SixPartInfo>();
                for (int i = 0; i < rightInfo.length(); i++) {
                    JSONObject rightObj = rightInfo.getJSONObject(i);
                    SixPartInfo right = new SixPartInfo();
                    right.setPart4(rightObj.getString("Address"));
                    right.setPart1(rightObj.getString("Name"));
                    right.setPart6(rightObj.getString("PicURL"));
                    right.setPart5(rightObj.getString("Right"));
                    right.setPart2(rightObj.getString("Special"));
                    right.setPart3(rightObj.getString("StarLevel"));
                    rightList.add(right);
                }
                result.setBanners(rightList);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public ModuleList getActivityLog(String URl) {
        String reqResult = requestData(URl);
        ModuleList result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new ModuleList();
            try {
                JSONObject jsonObject = new JSONObject(reqResult);
                JSONObject resultReq = jsonObject.getJSONObject("GetActivityLogResult");
                result.setIsOk(resultReq.getString("IsOK"));
                result.setMsg(resultReq.getString("Msg"));
                JSONArray moduleInfo = resultReq.getJSONArray("ActivityLogDetail");
                List<NinePartInfo> appnews = new ArrayList<NinePartInfo>();
                for (int i = 0; i < moduleInfo.length(); i++) {
                    JSONObject newsObject = moduleInfo.getJSONObject(i);
                    NinePartInfo item = new NinePartInfo();
                    item.setPart9(newsObject.getString("ACTID"));
                    item.setPart7(newsObject.getString("Address"));
                    item.setPart6(newsObject.getString("GetTime"));
                    item.setPart3(newsObject.getString("GiftName"));
                    item.setPart1(newsObject.getString("ID"));
                    item.setPart5(newsObject.getString("IsGet"));
                    item.setPart2(newsObject.getString("Name"));
                    item.setPart8(newsObject.getString("PicURL"));
                    item.setPart4(newsObject.getString("SuccessTime"));
                    appnews.add(item);
                }
                result.setModules(appnews);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult getActivityGift(String URl) {
        String reqResult = requestData(URl);
        CommonResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new CommonResult();
            try {
                JSONObject jsonObject = new JSONObject(reqResult);
                JSONObject resultReq = jsonObject.getJSONObject("GetActivityGiftResult");
                result.setIsOk(resultReq.getString("IsOK"));
                result.setMsg(resultReq.getString("Msg"));
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }


    public CategoryGroup refreshNoticeList(String URl) {
        CategoryGroup result = null;
        String reqResult = requestData(URl);
        if (reqResult != null) {
            result = new CategoryGroup();
            try {
                JSONObject responseJson = new JSONObject(reqResult);
                responseJson = responseJson.getJSONObject("RefreshNoticeListResult");
                result.setName(responseJson.getString("IsOK"));
                result.setCode(responseJson.getString("Msg"));
                List<CategoryDetail> details = new ArrayList<CategoryDetail>();
                JSONArray commentArr = responseJson.getJSONArray("NoticeDetail");
                if (commentArr.length() != 0)
                    for (int i = 0; i < commentArr.length(); i++) {
                        CategoryDetail detail = new CategoryDetail();
                        JSONObject commentJsonObj = commentArr.getJSONObject(i);
                        detail.setId(commentJsonObj.getString("NoticeID"));
                        detail.setName(commentJsonObj.getString("PublishTime"));
                        detail.setCode(commentJsonObj.getString("Subject"));
                        detail.setType(commentJsonObj.getString("Summary"));
                        detail.setStatus(commentJsonObj.getString("TipURL"));
                        detail.setTitle(commentJsonObj.getString("ID"));
                        detail.setSubtitle(commentJsonObj.getString("IsNew"));
                        detail.setUrl(commentJsonObj.getString("IsUp"));
                        detail.setIcon(commentJsonObj.getString("LookTimes"));
                        detail.setRemark(commentJsonObj.getString("UpTimes"));
                        details.add(detail);
                    }
                result.setCategories(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public ProfileDetail getInitInfo(String URl) {
        ProfileDetail result = new ProfileDetail();
        List<DetailItem> details = new ArrayList<DetailItem>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetInitInfoResult");
                result.setName(userInfo.getString("IsOK"));
                result.setPhone(userInfo.getString("Msg"));
                result.setEmail(userInfo.getString("CUR_RANK"));
                result.setDepartment(userInfo.getString("IS_SIGN"));
                result.setPosition(userInfo.getString("NAME_PIC_URL"));
                result.setAddress(userInfo.getString("LEVEL_PIC_URL"));
                result.setRemark(userInfo.getString("VALID_MONEY"));
                JSONArray detailArr = userInfo.getJSONArray("LevelRank");
                for (int i = 0; i < detailArr.length(); i++) {
                    DetailItem item = new DetailItem();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setLabel(detailInfo.getString("NAME"));
                    item.setCode(detailInfo.getString("RANK"));
                    item.setValue(detailInfo.getString("SUM_MONEY"));
                    details.add(item);
                }
                result.setItems(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public NameValueGroup getMoneyRecord(String URl) {
        NameValueGroup result = new NameValueGroup();
        List<NameValue> details = new ArrayList<NameValue>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetMoneyRecordResult");
                result.setGroupName(userInfo.getString("IsOK"));
                result.setGroupCode(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("record");
                for (int i = 0; i < detailArr.length(); i++) {
                    NameValue item = new NameValue();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setName(detailInfo.getString("TypeName"));
                    item.setValue(detailInfo.getString("Date"));
                    item.setUnit(detailInfo.getString("Money"));
                    details.add(item);
                }
                result.setValues(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }


    public CommonResult actionSign(String URl) {
        CommonResult result = null;
        String reqResult = requestData(URl);

        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("ActionSignResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);
                return result;

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;

        return result;

    }

    public BookListInfo2 getMyBooks(String URl) {
        BookListInfo2 result = new BookListInfo2();
        List<BookInfo> details = new ArrayList<BookInfo>();

        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetMyBooksResult");
                result.setPart1(userInfo.getString("IsOK"));
                result.setPart2(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("BookList");
                for (int i = 0; i < detailArr.length(); i++) {
                    BookInfo item = new BookInfo();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setBookId(detailInfo.getString("ID"));
                    item.setBookCoverUrl(detailInfo.getString("COVER_URL"));
                    item.setBookIsFix(detailInfo.getString("IS_FIX"));
                    item.setBookType(detailInfo.getString("TYPE"));
                    item.setTitle(detailInfo.getString("TITLE"));
                    item.setStyleFlag(detailInfo.getString("STYLE_FLAG"));
                    item.setWebUrl(detailInfo.getString("WEB_URL"));
                    details.add(item);
                }
                result.setBooks(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public BookCollectionResult getBooksByRecom(String URl) {
        BookCollectionResult result = new BookCollectionResult();
        List<BookInfo> details = new ArrayList<BookInfo>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetBooksByRecomResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("BookList");
                for (int i = 0; i < detailArr.length(); i++) {
                    BookInfo item = new BookInfo();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setBookId(detailInfo.getString("ID"));
                    item.setBookCoverUrl(detailInfo.getString("COVER_URL"));
                    item.setTitle(detailInfo.getString("TITLE"));
                    item.setSize(detailInfo.getString("SIZE"));
                    item.setPrice(detailInfo.getString("PRICE"));
                    item.setSummary(detailInfo.getString("SUMMARY"));
                    item.setBriefInfo(detailInfo.getString("BRIEF_INTRO"));
                    item.setAuthor(detailInfo.getString("AUTHOR"));
                    item.setPublishTime(detailInfo.getString("PUBLISH_TIME"));
                    item.setUpTiems(detailInfo.getString("UP_TIMES"));
                    item.setLookTimes(detailInfo.getString("LOOK_TIMES"));
                    item.setStyleFlag(detailInfo.getString("STYLE_FLAG"));
                    item.setWebUrl(detailInfo.getString("WEB_URL"));
                    details.add(item);
                }
                result.setBooks(details);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public NestedCodeInfo getBookComment(String URl) {
        NestedCodeInfo result = null;
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                result = new NestedCodeInfo();

                JSONObject json = new JSONObject(reqResult);

                JSONObject bookComment = json.getJSONObject("GetBookCommentResult");
                result.setPart1(bookComment.getString("IsOK"));
                result.setPart2(bookComment.getString("Msg"));
                List<FourPartInfo> details = new ArrayList<FourPartInfo>();
                JSONArray commentArr = bookComment.getJSONArray("Comments");
                if (commentArr.length() != 0)
                    for (int i = 0; i < commentArr.length(); i++) {
                        FourPartInfo item = new FourPartInfo();
                        JSONObject commentJsonObj = commentArr.getJSONObject(i);
                        item.setPart1(commentJsonObj.getString("USER"));
                        item.setPart2(commentJsonObj.getString("CONTENT"));
                        item.setPart4(commentJsonObj.getString("PUBLISH_TIME"));
                        item.setPart3(commentJsonObj.getString("UP_DOWN"));
                        details.add(item);
                    }
                result.setItems(details);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public NestedCodeInfo publishComment(String url) {
        NestedCodeInfo result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            try {
                result = new NestedCodeInfo();
                JSONObject bookComment = new JSONObject(reqResult).getJSONObject("PublishCommentResult");
                result.setPart1(bookComment.getString("IsOK"));
                result.setPart2(bookComment.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public BookListInfo getBooksByTypeDetail(String URl) {
        BookListInfo result = null;
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                result = new BookListInfo();
                JSONObject json = new JSONObject(reqResult);
                JSONObject innerJson = json.getJSONObject("GetBooksByTypeDetailResult");
                result.setPart1(innerJson.getString("IsOK"));
                result.setPart2(innerJson.getString("Msg"));
                List<BookInfo> details = new ArrayList<BookInfo>();
                JSONArray commentArr = innerJson.getJSONArray("BookList");
                if (commentArr.length() != 0)
                    for (int i = 0; i < commentArr.length(); i++) {
                        BookInfo item = new BookInfo();
                        JSONObject commentJsonObj = commentArr.getJSONObject(i);
                        item.setBookId(commentJsonObj.getString("ID"));
                        item.setBookCoverUrl(commentJsonObj.getString("COVER_URL"));
                        item.setTitle(commentJsonObj.getString("TITLE"));
                        item.setSize(commentJsonObj.getString("SIZE"));
                        item.setPrice(commentJsonObj.getString("PRICE"));
                        item.setSummary(commentJsonObj.getString("SUMMARY"));
                        item.setAuthor(commentJsonObj.getString("AUTHOR"));
                        item.setPublishTime(commentJsonObj.getString("PUBLISH_TIME"));
                        item.setUpTiems(commentJsonObj.getString("UP_TIMES"));
                        item.setLookTimes(commentJsonObj.getString("LOOK_TIMES"));
                        item.setStyleFlag(commentJsonObj.getString("STYLE_FLAG"));
                        item.setWebUrl(commentJsonObj.getString("WEB_URL"));
                        details.add(item);
                    }
                result.setBooks(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public NestedCodeInfo publishPraise(String url) {
        NestedCodeInfo result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            try {
                result = new NestedCodeInfo();
                JSONObject praise = new JSONObject(reqResult).getJSONObject("PublishPraiseResult");
                result.setPart1(praise.getString("IsOK"));
                result.setPart2(praise.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public BookListResult getBooksByRank(String URl) {
        BookListResult result = new BookListResult();
        List<BookInfo> details = new ArrayList<BookInfo>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetBooksByRankResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("BookList");
                for (int i = 0; i < detailArr.length(); i++) {
                    BookInfo item = new BookInfo();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setBookId(detailInfo.getString("ID"));
                    item.setBookCoverUrl(detailInfo.getString("COVER_URL"));
                    item.setTitle(detailInfo.getString("TITLE"));
                    item.setSize(detailInfo.getString("SIZE"));
                    item.setPrice(detailInfo.getString("PRICE"));
                    item.setSummary(detailInfo.getString("SUMMARY"));
                    item.setUpTiems(detailInfo.getString("UP_TIMES"));
                    item.setLookTimes(detailInfo.getString("LOOK_TIMES"));
                    item.setAuthor(detailInfo.getString("AUTHOR"));
                    item.setPublishTime(detailInfo.getString("PUBLISH_TIME"));
                    item.setStyleFlag(detailInfo.getString("STYLE_FLAG"));
                    item.setWebUrl(detailInfo.getString("WEB_URL"));
                    details.add(item);
                }
                result.setBooks(details);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public BookCategoryResult getBooksByTypeTotal(String URl) {
        BookCategoryResult result = new BookCategoryResult();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetBooksByTypeTotalResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("BookType");
                List<BookTypeInfo> typeDetails = new ArrayList<BookTypeInfo>();


                for (int i = 0; i < detailArr.length(); i++) {
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    BookTypeInfo bookType = new BookTypeInfo();
                    bookType.setTypeId(detailInfo.getString("TypeID"));
                    bookType.setTypeName(detailInfo.getString("TypeName"));
                    JSONArray bookTotalArr = detailInfo.getJSONArray("BookList");
                    List<BookInfo> books = new ArrayList<BookInfo>();
                    for (int j = 0; j < bookTotalArr.length(); j++) {
                        JSONObject bookJson = bookTotalArr.getJSONObject(j);
                        BookInfo book = new BookInfo();
                        book.setBookId(bookJson.getString("ID"));
                        book.setBookCoverUrl(bookJson.getString("COVER_URL"));
                        book.setTitle(bookJson.getString("TITLE"));
                        book.setSize(bookJson.getString("SIZE"));
                        book.setPrice(bookJson.getString("PRICE"));
                        book.setSummary(bookJson.getString("SUMMARY"));
                        book.setUpTiems(bookJson.getString("UP_TIMES"));
                        book.setLookTimes(bookJson.getString("LOOK_TIMES"));
                        book.setAuthor(bookJson.getString("AUTHOR"));
                        book.setPublishTime(bookJson.getString("PUBLISH_TIME"));
                        book.setStyleFlag(bookJson.getString("STYLE_FLAG"));
                        book.setWebUrl(bookJson.getString("WEB_URL"));
                        books.add(book);
                    }
                    bookType.setBookCategoryList(books);
                    typeDetails.add(bookType);
                    result.setBookTypeInfoList(typeDetails);
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public BookInfo getBookDetail(String URl) {
        BookInfo result = null;
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                result = new BookInfo();
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetBookDetail2Result");
                result.setIsOK(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                result.setBookId(userInfo.getString("ID"));
                result.setAuthor(userInfo.getString("AUTHOR"));
                result.setBookCoverUrl(userInfo.getString("COVER_URL"));
                result.setTitle(userInfo.getString("TITLE"));
                result.setSize(userInfo.getString("SIZE"));
                result.setPrice(userInfo.getString("PRICE"));
                result.setSummary(userInfo.getString("SUMMARY"));
                result.setIsOnline(userInfo.getString("IS_ONLINE"));
                result.setIsDown(userInfo.getString("IS_DOWNLOAD"));
                result.setBriefInfo(userInfo.getString("BRIEF_INTRO"));
                result.setUpTiems(userInfo.getString("UP_TIMES"));
                result.setDownTimes(userInfo.getString("DOWN_TIMES"));
                result.setPublishTime(userInfo.getString("PUBLISH_TIME"));
                result.setBookName(userInfo.getString("BOOK_NAME"));
                result.setBookPage(userInfo.getString("BOOK_PAGES"));
                result.setIsAddSheet(userInfo.getString("IS_ADD_SHEET"));
                result.setHasPraise(userInfo.getString("HAS_PRAISE"));
                result.setShowSize(userInfo.getString("SHOW_SIZE"));
                result.setStyleFlag(userInfo.getString("STYLE_FLAG"));
                result.setWebUrl(userInfo.getString("WEB_URL"));
                result.setLookTimes(userInfo.getString("LOOK_TIMES"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public TripleListResult getBookAgenda(String url) {
        TripleListResult result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new TripleListResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetBookAgendaResult");
                result.setPart1(userInfo.getString("BookID"));
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("Agenda");
                List<TriplePartInfo> details = new ArrayList<TriplePartInfo>();
                for (int i = 0; i < detailArr.length(); i++) {
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    TriplePartInfo item = new TriplePartInfo();
                    item.setPart1(detailInfo.getString("CHAPTER_NUM"));
                    item.setPart2(detailInfo.getString("CHAPTER_TITLE"));
                    item.setPart3(detailInfo.getString("CHAPTER_URL"));
                    details.add(item);
                }
                result.setItems(details);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult insertMyBookSheet(String URl) {
        CommonResult result = null;
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("InsertMyBookSheetResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public CommonResult deleteMyBook(String URl) {
        CommonResult result = null;
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("DeleteMyBOOKResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public CommonResult downloadBook(String URl) {
        CommonResult result = null;
        String reqResult = requestData(URl);
        if (!TextUtils.isEmpty(reqResult)) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("DownloadBookResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public BookCollectionResult getPeriodicalList(String URl) {
        BookCollectionResult result = new BookCollectionResult();
        List<BookInfo> details = new ArrayList<BookInfo>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetPeriodicalListResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("BookList");
                for (int i = 0; i < detailArr.length(); i++) {
                    BookInfo item = new BookInfo();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setBookId(detailInfo.getString("ID"));
                    item.setBookCoverUrl(detailInfo.getString("COVER_URL"));
                    item.setTitle(detailInfo.getString("TITLE"));
                    item.setSize(detailInfo.getString("SIZE"));
                    item.setPrice(detailInfo.getString("PRICE"));
                    item.setSummary(detailInfo.getString("SUMMARY"));
                    item.setIsNew(detailInfo.getString("IS_NEW"));
                    item.setUpTiems(detailInfo.getString("UP_TIMES"));
                    item.setLookTimes(detailInfo.getString("LOOK_TIMES"));
                    item.setPublishTime(detailInfo.getString("PUBLISH_TIME"));
                    item.setAuthor(detailInfo.getString("AUTHOR"));
                    item.setStyleFlag(detailInfo.getString("STYLE_FLAG"));
                    item.setWebUrl(detailInfo.getString("WEB_URL"));
                    details.add(item);
                }
                result.setBooks(details);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public HappyTimePrizeListResult getUserAward(String URl) {
        HappyTimePrizeListResult result = new HappyTimePrizeListResult();
        List<HappyTimePrizeResult> details = new ArrayList<HappyTimePrizeResult>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetUserAwardResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("award_list");
                for (int i = 0; i < detailArr.length(); i++) {
                    HappyTimePrizeResult item = new HappyTimePrizeResult();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setPrizeType(detailInfo.getString("award_desc"));
                    item.setPrizeAmount(detailInfo.getString("award_num"));
                    item.setPrizeDetails(detailInfo.getString("award_type"));
                    item.setPrizeTime(detailInfo.getString("award_time"));
                    details.add(item);
                }
                result.setPrizes(details);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignRecordGroup getRingMain(String url) {
        FormSignRecordGroup result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetRingMainResult");
                result = new FormSignRecordGroup();
                result.setGroupId(userInfo.getString("IsOK"));
                result.setGroupName(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("ringclass_list");
                List<FormSignRecord> details = new ArrayList<FormSignRecord>();
                for (int i = 0; i < detailArr.length(); i++) {
                    FormSignRecord item = new FormSignRecord();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setValue01(detailInfo.getString("type_id"));
                    item.setValue02(detailInfo.getString("type_name"));
                    item.setValue03(detailInfo.getString("user_no"));
                    item.setValue04(detailInfo.getString("user_name"));
                    item.setValue05(detailInfo.getString("level"));
                    item.setValue06(detailInfo.getString("head_pic_url"));
                    item.setValue07(detailInfo.getString("best_score"));
                    item.setValue08(detailInfo.getString("win_days"));
                    item.setValue09(detailInfo.getString("win_rate"));
                    item.setValue10(detailInfo.getString("user_dept"));
                    item.setValue11(detailInfo.getString("game_time"));
                    item.setValue12(detailInfo.getString("challenge_win_rate"));
                    details.add(item);
                }
                result.setRecords(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }


    public FormSignDataRow getUserInfo(String url) {
        FormSignDataRow result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetUserInfoResult");
                result = new FormSignDataRow();
                result.setValue01(userInfo.getString("IsOK"));
                result.setValue02(userInfo.getString("Msg"));
                result.setValue03(userInfo.getString("user_no"));
                result.setValue04(userInfo.getString("user_name"));
                result.setValue05(userInfo.getString("dept"));
                result.setValue06(userInfo.getString("head_url"));
                result.setValue07(userInfo.getString("level"));
                result.setValue08(userInfo.getString("right_rate"));
                result.setValue09(userInfo.getString("all_score"));
                result.setValue10(userInfo.getString("all_right_num"));
                result.setValue11(userInfo.getString("win_rate"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public VersionInfo getVersionInfo() {
        AppLog.debug(getClass(), ServiceUrls.gviUrl);
        VersionInfo resultObj = new VersionInfo();
        try {
            String reqResult = BitmapLoader.fetchText(ServiceUrls.gviUrl);
            if (reqResult != null) {
                JSONObject jsonObj = new JSONObject(reqResult);
                jsonObj = jsonObj.getJSONObject("GetVersionInfoCOMResult");
                resultObj.setAndroidUpdateUrl(jsonObj.getString("UPDATE_URL"));
                resultObj.setAndroidVer(jsonObj.getString("VERSION_NO"));
                resultObj.setIsOk(jsonObj.getString("IsOK"));
                resultObj.setMsg(jsonObj.getString("Msg"));
                resultObj.setAndroidVersionDesc(jsonObj.getString("VERSION_DESC"));
                if (reqResult.contains("VERSION_CODE"))
                    resultObj.setAndroidVersionCode(Integer.valueOf(jsonObj.getString("VERSION_CODE")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultObj;
    }


    public CommonResult parseResultByKey(String URL, String KEY) {
        String reqResult = requestData(URL);
        CommonResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new CommonResult();
            try {
                JSONObject responseObj = new JSONObject(reqResult);
                JSONObject json = responseObj.getJSONObject(KEY);
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;

    }

    public String requestData(String url) {
        String reqResult = null;
        if (url != null) {
            BitmapLoader loader = new BitmapLoader();
            reqResult = loader.requestText(url);
            AppLog.debug(getClass(), "URL -- " + url);
            AppLog.debug(getClass(), "服务器返回的数据为：" + reqResult);

        }
        return reqResult;
    }

    public List<ResideMenuUserInfo> getCareInfo(Context context, boolean force, boolean reload, String empNo) {
        List<ResideMenuUserInfo> out = null;
        ArrayList<ResideMenuUserInfo> info = new ArrayList<ResideMenuUserInfo>();
        String data = SettingsStore.getResideMenuUserInfoCache(context);

        if (TextUtils.isEmpty(empNo)) {
            if (!TextUtils.isEmpty(data))
                out = parseCareInfo(data, info);
        } else {
            if (reload) {
                if (TextUtils.isEmpty(data) || force)
                    out = loadCareInfoFromServer(context, empNo, info);
                else
                    out = parseCareInfo(data, info);
            } else {
                if (!TextUtils.isEmpty(data))
                    out = parseCareInfo(data, info);
            }
        }

        return out;
    }

    public DrawLogResult getDrawLog(String URl) {
        String reqResult = requestData(URl);
        DrawLogResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new DrawLogResult();
                JSONObject actionSignResult = json.getJSONObject("GetDrawLogResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                if (isOk.equals("1")) {
                    JSONArray logList = actionSignResult.getJSONArray("LogList");
                    List<ProductAttribute> proList = new ArrayList<ProductAttribute>();
                    for (int i = 0; i < logList.length(); i++) {
                        ProductAttribute attribute = new ProductAttribute();
                        JSONObject logListRow = logList.getJSONObject(i);
                        attribute.setName(logListRow.getString("DRAW_TITLE"));
                        attribute.setStock(logListRow.getString("AWARD_NAME"));
                        attribute.setLabel(logListRow.getString("AWARD_NUM"));
                        attribute.setPrice(logListRow.getString("DRAW_DATE"));
                        attribute.setCode(logListRow.getString("DRAW_BG_PIC"));
                        proList.add(attribute);
                    }
                    result.setLogs(proList);
                }
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public SectionList getActivityEnrollMain(String url) {
        String reqResult = requestData(url);
        SectionList result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new SectionList();
                JSONObject actionSignResult = json.getJSONObject("GetActivityEnrollMainResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                if (isOk.equals("1")) {
                    JSONArray logList = actionSignResult.getJSONArray("ActivityList");
                    List<FormSignCommonInfo> proList = new ArrayList<FormSignCommonInfo>();
                    for (int i = 0; i < logList.length(); i++) {
                        FormSignCommonInfo attribute = new FormSignCommonInfo();
                        JSONObject logListRow = logList.getJSONObject(i);
                        attribute.setCode(logListRow.getString("ACTIVITY_PIC"));
                        attribute.setTitle(logListRow.getString("ID"));
                        attribute.setRemark(logListRow.getString("LOOK_TIMES"));
                        attribute.setSummary(logListRow.getString("PLACE"));
                        attribute.setIcon(logListRow.getString("START_TIME"));
                        attribute.setLink(logListRow.getString("TITLE"));
                        proList.add(attribute);
                    }
                    result.setSections(proList);
                }
                result.setTitle(isOk);
                result.setSubtitle(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignCategory getActivityRecord(String url) {
        String reqResult = requestData(url);
        FormSignCategory result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new FormSignCategory();
                JSONObject actionSignResult = json.getJSONObject("GetActivityRecordResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                if (isOk.equals("1")) {
                    JSONArray logList = actionSignResult.getJSONArray("RecordList");
                    List<TenPartInfo> proList = new ArrayList<TenPartInfo>();
                    for (int i = 0; i < logList.length(); i++) {
                        TenPartInfo attribute = new TenPartInfo();
                        JSONObject logListRow = logList.getJSONObject(i);
                        attribute.setPart1(logListRow.getString("ACTIVITY_ID"));
                        attribute.setPart2(logListRow.getString("ACTIVITY_ITEM_ID"));
                        attribute.setPart3(logListRow.getString("ACTIVITY_ITEM_NAME"));
                        attribute.setPart4(logListRow.getString("ACTIVITY_PIC"));
                        attribute.setPart5(logListRow.getString("CONTACTS"));
                        attribute.setPart6(logListRow.getString("ENROLL_TIME"));
                        attribute.setPart7(logListRow.getString("HOST_UNIT"));
                        attribute.setPart8(logListRow.getString("PLACE"));
                        attribute.setPart9(logListRow.getString("START_TIME"));
                        attribute.setPart10(logListRow.getString("TITLE"));
                        proList.add(attribute);
                    }
                    result.setItems(proList);
                }
                result.setCategoryId(isOk);
                result.setCategoryName(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public OptionGroup getActivityItem(String url) {
        String reqResult = requestData(url);
        OptionGroup result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new OptionGroup();
                JSONObject actionSignResult = json.getJSONObject("GetActivityItemResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                if (isOk.equals("1")) {
                    JSONArray logList = actionSignResult.getJSONArray("ItemList");
                    List<TextPair> proList = new ArrayList<TextPair>();
                    for (int i = 0; i < logList.length(); i++) {
                        TextPair attribute = new TextPair();
                        JSONObject logListRow = logList.getJSONObject(i);
                        attribute.setFirst(logListRow.getString("ID"));
                        attribute.setSecond(logListRow.getString("ITEM_NAME"));
                        proList.add(attribute);
                    }
                    result.setOptions(proList);
                }
                result.setGroupName(isOk);
                result.setGroupCode(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignStatusInfo getKingEggInit(String url) {
        String reqResult = requestData(url);
        FormSignStatusInfo result = null;
        if (reqResult != null) {
            try {
                result = new FormSignStatusInfo();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetKingEggInitResult");
                result.setValue01(json.getString("IsOK"));
                result.setValue05(json.getString("Msg"));
                result.setValue02(json.getString("titlepic"));
                result.setValue03(json.getString("regulardesc"));
                result.setValue04(json.getString("resttimes"));
                result.setValue06(json.getString("actid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignEntry actionKingEgg(String url) {
        String reqResult = requestData(url);
        FormSignEntry result = null;
        if (reqResult != null) {
            try {
                result = new FormSignEntry();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("ActionKingEggResult");
                result.setValue01(json.getString("IsOK"));
                result.setValue04(json.getString("Msg"));
                result.setValue02(json.getString("winresult"));
                result.setValue03(json.getString("resttimes"));
                result.setValue05(json.getString("GiftPic"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignSectionResult getTests(String url) {
        String reqResult = requestData(url);
        FormSignSectionResult result = null;
        if (reqResult != null) {
            try {
                result = new FormSignSectionResult();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetTestsResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setBatchId(json.getString("test_id"));
                result.setSubmitUrl(json.getString("topic_qty"));
                result.setPageTitle(json.getString("limit_seconds"));
                JSONArray sectionArr = json.getJSONArray("topic_list");
                List<FormSignSection> sections = new ArrayList<FormSignSection>();
                for (int i = 0; i < sectionArr.length(); i++) {
                    FormSignSection section = new FormSignSection();
                    JSONObject sectionObj = sectionArr.getJSONObject(i);
                    section.setSectionId(sectionObj.getString("pic_url"));
                    section.setSectionName(sectionObj.getString("title"));
                    section.setSectionRemark(sectionObj.getString("topic_id"));

                    JSONArray itemArr = sectionObj.getJSONArray("answer_list");
                    List<FormSignSectionItem> items = new ArrayList<FormSignSectionItem>();
                    for (int j = 0; j < itemArr.length(); j++) {
                        FormSignSectionItem item = new FormSignSectionItem();
                        JSONObject tmp = itemArr.getJSONObject(j);
                        item.setItemId(tmp.getString("desc"));
                        item.setItemName(tmp.getString("order"));
                        item.setItemValue(tmp.getString("pic_url"));
                        item.setItemColor(tmp.getString("score"));
                        item.setItemLabel(tmp.getString("id"));
                        items.add(item);
                    }
                    section.setItems(items);
                    sections.add(section);
                }
                result.setSections(sections);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignPlainRow getRingResult(String url) {
        AppLog.debug(getClass(), "智慧擂台  " + url);
        String reqResult = requestData(url);
        FormSignPlainRow result = null;
        if (reqResult != null) {
            try {
                result = new FormSignPlainRow();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetRingResultResult");
                result.setValue01(json.getString("IsOK"));
                result.setValue02(json.getString("Msg"));
                result.setValue03(json.getString("result"));
                result.setValue04(json.getString("num"));
                result.setValue05(json.getString("reward_pic"));
                result.setValue06(json.getString("reward_type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignSelectResult getTestResult(String url) {
        FormSignSelectResult result = new FormSignSelectResult();
        List<FormSignOption> options = new ArrayList<FormSignOption>();
        String reqResult = requestData(url);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetTestResultResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setSubmitUrl(json.getString("res_report"));
                result.setPageNote(json.getString("SERVER_IP"));
                result.setBatchId(json.getString("res_detail"));
                result.setPageTitle(json.getString("user_no"));
                JSONArray items = json.getJSONArray("standard_list");
                for (int i = 0; i < items.length(); i++) {
                    FormSignOption item = new FormSignOption();
                    JSONObject json2 = items.getJSONObject(i);
                    item.setOptionId(json2.getString("max_score"));
                    item.setOptionName(json2.getString("min_score"));
                    item.setOptionValue(json2.getString("res"));
                    options.add(item);
                }
                result.setItems(options);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public MalfeasanceAgreeBean getMainPageInfo(String url) {
        String reqResult = requestData(url);
        MalfeasanceAgreeBean result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new MalfeasanceAgreeBean();
                json = json.getJSONObject("GetMainPageInfoResult");
                String isOk = json.getString("IsOK");
                String msg = json.getString("Msg");
                String isSignClause = json.getString("IsSignClause");
                String isSignReward = json.getString("IsSignReward");
                String hasPop = json.getString("HasPaScreen");
                String popTitle = json.getString("ShowTitle");
                String popId = json.getString("ID");
                String popContentUrl = json.getString("Content_URL");
                String popButtonTitle = json.getString("Button_Text");
                result.setIsOk(isOk);
                result.setMsg(msg);
                result.setSignClause(isSignClause);
                result.setSignReward(isSignReward);
                result.setAgreeStatus(hasPop);
                result.setAgreeMsg(popTitle);
                result.setAgreeNote(popId);
                result.setAgreeDate(popContentUrl);
                result.setAgreeTime(popButtonTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult getSignClause(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("SignClauseCOMResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public HappyTimeTitleListResult getTestListPage(String URl) {
        HappyTimeTitleListResult result = new HappyTimeTitleListResult();
        List<HappyTimeTitleListInfo> details = new ArrayList<HappyTimeTitleListInfo>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetTestListPageResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                JSONArray detailArr = userInfo.getJSONArray("testlibrary");
                for (int i = 0; i < detailArr.length(); i++) {
                    HappyTimeTitleListInfo item = new HappyTimeTitleListInfo();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setPraiseTimes(detailInfo.getString("praise_times"));
                    item.setTestId(detailInfo.getString("test_id"));
                    item.setTestName(detailInfo.getString("test_name"));
                    item.setTestTimes(detailInfo.getString("test_times"));
                    item.setTypeId(detailInfo.getString("type_id"));
                    item.setTypeName(detailInfo.getString("type_name"));
                    item.setPraiseFlag(detailInfo.getString("praise_flag"));
                    item.setIsNew(detailInfo.getString("is_new"));
                    details.add(item);
                }
                result.setItems(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignSubmitResult setPraise(String url) {
        String reqResult = requestData(url);
        FormSignSubmitResult result = null;
        if (reqResult != null) {
            result = new FormSignSubmitResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("SetPraiseResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setBatchId(json.getString("SERVER_IP"));
                result.setSubmitUrl(json.getString("res_flag"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public CommonResult connectPushServer(String url) {
        AppLog.debug(getClass(), "推送：" + url);
        String reqResult = requestData(url);
        CommonResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("ConnectPushServerCOMResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public PushListResult getPushList(String url) {
        String reqResult = requestData(url);
        PushListResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetPushListCOMResult");
                result = new PushListResult();
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                JSONArray pushList = json.getJSONArray("PushData");
                List<PushData> details = new ArrayList<PushData>();
                for (int i = 0; i < pushList.length(); i++) {
                    JSONObject detailInfo = pushList.getJSONObject(i);
                    PushData item = new PushData();
                    item.setContent(detailInfo.getString("Content"));
                    item.setModuleId(detailInfo.getString("ModuleID"));
                    item.setPushDate(detailInfo.getString("PushDate"));
                    item.setPushTime(detailInfo.getString("PushTime"));
                    item.setTitle(detailInfo.getString("Title"));
                    details.add(item);
                }
                result.setPushes(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public WaitSignListResult getWaitSignTotal(String url) {
        String reqResult = requestData(url);
        WaitSignListResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetWaitSignTotalResult");
                result = new WaitSignListResult();
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                JSONArray listDetails = json.getJSONArray("listDetail");
                List<FormSignTypeDetail> details = new ArrayList<FormSignTypeDetail>();
                for (int i = 0; i < listDetails.length(); i++) {
                    JSONObject json2 = listDetails.getJSONObject(i);
                    FormSignTypeDetail item = new FormSignTypeDetail();
                    item.setTypeName(json2.getString("TypeName"));
                    JSONArray containerArr = json2.getJSONArray("TypeDetail");
                    List<FormSignTypeFormDetail> obj = new ArrayList<FormSignTypeFormDetail>();
                    for (int j = 0; j < containerArr.length(); j++) {
                        JSONObject json3 = containerArr.getJSONObject(j);
                        FormSignTypeFormDetail detail = new FormSignTypeFormDetail();
                        detail.setFormId(json3.getString("FormID"));
                        detail.setFormName(json3.getString("FormName"));
                        detail.setWaitNum(json3.getString("WaitNum"));
                        obj.add(detail);
                    }
                    item.setList(obj);
                    details.add(item);
                }
                result.setList(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignDetail getWaitSignList(String url) {
        FormSignDetail result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new FormSignDetail();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetWaitSignListResult");

                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setBatchID(json.getString("BatchID"));

                JSONArray FormContent = json.getJSONArray("FormContentList");

                List<FormContentList> contentList = new ArrayList<FormContentList>();
                for (int i = 0; i < FormContent.length(); i++) {
                    JSONObject formContentObj = FormContent.getJSONObject(i);
                    FormContentList formContent = new FormContentList();
                    int column = 0;
                    if (result.getIsOk().equals("1")) {
                        column = Integer.valueOf(formContentObj.getString("Column"));
                        formContent.setColumn(column);
                    }

                    JSONArray signMains = formContentObj.getJSONArray("SignMain");
                    List<FormSignMain> mains = new ArrayList<FormSignMain>();
                    for (int j = 0; j < signMains.length(); j++) {
                        JSONObject main = signMains.getJSONObject(j);
                        FormSignMain formMain = new FormSignMain();
                        formMain.setTitle(main.getString("Title"));
                        formMain.setColor(main.getString("Color"));
                        formMain.setContent(main.getString("Content"));
                        mains.add(formMain);
                    }
                    formContent.setFormSignMains(mains);

                    FormSignTableTitle formSignTableTitle = new FormSignTableTitle();
                    JSONArray formSignTableTitles = formContentObj.getJSONArray("SignTableTitle");
                    JSONObject titleObject = formSignTableTitles.getJSONObject(0);
                    formSignTableTitle.setRowId(titleObject.getString("RowID"));
                    formSignTableTitle.setBgColor(titleObject.getString("Color"));
                    formSignTableTitle.setBatchId(titleObject.getString("BatchID"));
                    formSignTableTitle.setKeyId(titleObject.getString("KeyID"));

                    List<String> titles = new ArrayList<String>();
                    for (int j = 1; j <= column; j++) {
                        titles.add(titleObject.getString("Title" + j));
                    }
                    formSignTableTitle.setTitles(titles);
                    formContent.setFormSignTableTitle(formSignTableTitle);

                    JSONArray signTableValue = formContentObj.getJSONArray("SignTableValue");
                    List<FormSignTableValue> formSignTableValues = new ArrayList<FormSignTableValue>();
                    for (int k = 0; k < signTableValue.length(); k++) {
                        JSONObject formSignTableValueObj = signTableValue.getJSONObject(k);
                        FormSignTableValue tableValue = new FormSignTableValue();
                        tableValue.setBatchId(formSignTableValueObj.getString("BatchID"));
                        tableValue.setKeyId(formSignTableValueObj.getString("KeyID"));
                        tableValue.setRowId(formSignTableValueObj.getString("RowID"));
                        tableValue.setBgColor(formSignTableValueObj.getString("Color"));

                        List<Map<String, String>> formTableValue = new ArrayList<Map<String, String>>();
                        for (int l = 1; l <= column; l++) {
                            JSONArray Value = formSignTableValueObj.getJSONArray("Value" + l);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("Value", Value.getJSONObject(0).getString("Value"));
                            map.put("Color", Value.getJSONObject(0).getString("Color"));
                            formTableValue.add(map);
                        }
                        tableValue.setValues(formTableValue);
                        formSignTableValues.add(tableValue);
                    }
                    formContent.setFormSignTableValues(formSignTableValues);
                    contentList.add(formContent);
                }
                result.setFormContentList(contentList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public FormSignListResult getWaitSignDetail(String url) {
        String reqResult = requestData(url);
        FormSignListResult result = null;
        if (reqResult != null) {

            try {
                result = new FormSignListResult();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetWaitSignDetailResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setBatchId(json.getString("BatchID"));
                int columnNum = 0;
                if (result.getIsOk().equals("1"))
                    columnNum = Integer.valueOf(json.getString("Columns"));
                result.setColumn(columnNum);
                result.setSubmitUrl(json.getString("SubmitUrl"));

                result.setTotalRecords(result.getIsOk().equals("1") ? Integer.valueOf(json.getString("TotalRecords")) : 0);
                result.setTotalPages(result.getIsOk().equals("1") ? Integer.valueOf(json.getString("TotalPages")) : 0);

                JSONArray titleArr = json.getJSONArray("SignTableTitle");
                JSONObject jsonTitle = titleArr.getJSONObject(0);
                FormSignTableTitle title = new FormSignTableTitle();
                title.setBgColor(jsonTitle.getString("Color"));
                title.setRowId(jsonTitle.getString("RowID"));
                title.setKeyId(jsonTitle.getString("KeyID"));
                title.setBatchId(jsonTitle.getString("BatchID"));
                List<String> strs = new ArrayList<String>();
                for (int i = 1; i <= columnNum; i++) {
                    strs.add(jsonTitle.getString("Title" + i));
                }
                title.setTitles(strs);
                result.setFormSignTableTitle(title);

                List<FormSignTableValue> signTableValues = new ArrayList<FormSignTableValue>();
                JSONArray formSignTableValue = json.getJSONArray("SignTableValue");
                for (int i = 0; i < formSignTableValue.length(); i++) {
                    FormSignTableValue tableValue = new FormSignTableValue();
                    JSONObject tableValueObject = formSignTableValue.getJSONObject(i);
                    tableValue.setBatchId(tableValueObject.getString("BatchID"));
                    tableValue.setKeyId(tableValueObject.getString("KeyID"));
                    tableValue.setBgColor(tableValueObject.getString("Color"));
                    tableValue.setRowId(tableValueObject.getString("RowID"));

                    List<Map<String, String>> values = new ArrayList<Map<String, String>>();
                    for (int j = 1; j <= columnNum; j++) {
                        JSONArray value = tableValueObject.getJSONArray("Value" + j);
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("Value", value.getJSONObject(0).getString("Value"));
                        map.put("Color", value.getJSONObject(0).getString("Color"));
                        values.add(map);
                    }
                    JSONArray jsonKeyValue = tableValueObject.getJSONArray("DetailInfo");
                    List<KeyValue> keyValues = new ArrayList<KeyValue>();
                    for (int k = 0; k < jsonKeyValue.length(); k++) {
                        JSONObject modulesObj = jsonKeyValue.getJSONObject(k);
                        KeyValue keyValue = new KeyValue();
                        keyValue.setKey(modulesObj.getString("Title"));
                        keyValue.setValue(modulesObj.getString("Value"));
                        keyValues.add(keyValue);
                    }
                    tableValue.setFormDeatilInfos(keyValues);
                    tableValue.setValues(values);
                    signTableValues.add(tableValue);
                }
                result.setFormSignTableValues(signTableValues);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult checkPassword(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("CheckPasswordResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public ProductGroup getMyOrder(String url) {
        String reqResult = requestData(url);
        ProductGroup result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new ProductGroup();
                JSONObject actionSignResult = json.getJSONObject("GetMyOrderResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setTitle(isOk);
                result.setCode(msg);
                JSONArray proListArr = actionSignResult.getJSONArray("orderList");
                List<ProductItem> proList = new ArrayList<ProductItem>();
                for (int i = 0; i < proListArr.length(); i++) {
                    ProductItem item = new ProductItem();
                    JSONObject proListRow = proListArr.getJSONObject(i);
                    item.setId(proListRow.getString("OrderNO"));
                    item.setStock(proListRow.getString("OrderURL"));
                    item.setPrice(proListRow.getString("PicURL"));
                    item.setCode(proListRow.getString("ProductDesc"));
                    item.setName(proListRow.getString("ProductName"));
                    proList.add(item);
                }
                result.setProducts(proList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignTypeGroup getFormOngoingTracking(String url) {
        String reqResult = requestData(url);
        FormSignTypeGroup result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new FormSignTypeGroup();
                JSONObject actionSignResult = json.getJSONObject("FrmOngoingFormTrackingResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setGroupId(isOk);
                result.setGroupName(msg);
                JSONArray ongoingTrackings = actionSignResult.getJSONArray("FrmOngoingFormTracking");
                List<FormSignTypeItem> ongoingTracking = new ArrayList<FormSignTypeItem>();
                for (int i = 0; i < ongoingTrackings.length(); i++) {
                    FormSignTypeItem item = new FormSignTypeItem();
                    JSONObject ongoingObjects = ongoingTrackings.getJSONObject(i);
                    item.setTypeId(ongoingObjects.getString("FORM_NAME"));
                    item.setTypeCode(ongoingObjects.getString("FORM_TYPE_ID"));
                    JSONArray baseFormInfos = ongoingObjects.getJSONArray("BaseFormInfo");
                    List<FormSignDetail2> baseFormInfo = new ArrayList<FormSignDetail2>();
                    for (int j = 0; j < baseFormInfos.length(); j++) {
                        FormSignDetail2 info = new FormSignDetail2();
                        JSONObject baseFormInfosObj = baseFormInfos.getJSONObject(j);
                        info.setDetailKey(baseFormInfosObj.getString("Title"));
                        info.setDetailValue(baseFormInfosObj.getString("Value"));
                        baseFormInfo.add(info);
                    }
                    item.setDetails(baseFormInfo);
                    JSONArray formSignLogs = ongoingObjects.getJSONArray("FormSignLog");
                    List<FormSignKeyValue> formSignLog = new ArrayList<FormSignKeyValue>();
                    for (int k = 0; k < formSignLogs.length(); k++) {
                        FormSignKeyValue value = new FormSignKeyValue();
                        JSONObject formSignLogObj = formSignLogs.getJSONObject(k);
                        value.setValue(formSignLogObj.getString("OPT_TIME"));
                        value.setKey(formSignLogObj.getString("ROUTE_DESC"));
                        value.setLabel(formSignLogObj.getString("ROUTE_FLAG"));
                        formSignLog.add(value);
                    }
                    item.setFields(formSignLog);
                    ongoingTracking.add(item);
                }
                result.setItems(ongoingTracking);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public FormSignTypeGroup getFormCloseTracking(String url) {
        String reqResult = requestData(url);
        FormSignTypeGroup result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new FormSignTypeGroup();
                JSONObject actionSignResult = json.getJSONObject("FrmCloseFormTrackingResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setGroupId(isOk);
                result.setGroupName(msg);
                JSONArray ongoingTrackings = actionSignResult.getJSONArray("FrmCloseForm");
                List<FormSignTypeItem> closeForm = new ArrayList<FormSignTypeItem>();
                List<FormSignTypeItem> newCloseForm = new ArrayList<FormSignTypeItem>();
                List<FormSignDetail2> closeFormInfo = new ArrayList<FormSignDetail2>();
                for (int i = 0; i < ongoingTrackings.length(); i++) {
                    FormSignTypeItem item = new FormSignTypeItem();
                    JSONObject ongoingObjects = ongoingTrackings.getJSONObject(i);
                    item.setTypeId(ongoingObjects.getString("FORM_NAME"));
                    item.setTypeCode(ongoingObjects.getString("FORM_TYPE_ID"));
                    item.setTypeName(ongoingObjects.getString("MONTH"));
                    JSONArray baseFormInfos = ongoingObjects.getJSONArray("CloseFormTracking");
                    List<FormSignDetail2> baseFormInfo = new ArrayList<FormSignDetail2>();
                    for (int j = 0; j < baseFormInfos.length(); j++) {
                        FormSignDetail2 info = new FormSignDetail2();
                        JSONObject baseFormInfosObj = baseFormInfos.getJSONObject(j);
                        info.setDetailKey(baseFormInfosObj.getString("Title"));
                        info.setDetailValue(baseFormInfosObj.getString("Value"));
                        if (!(info.getDetailKey().equals("") && info.getDetailValue().equals(""))) {
                            baseFormInfo.add(info);
                        }
                    }
                    item.setDetails(baseFormInfo);
                    closeForm.add(item);
                }

                // Group the closed forms by month; each form becomes a sub group of its month
                for (int i = 0; i < closeForm.size(); i++) {
                    boolean isExist = false;
                    FormSignTypeItem item2 = new FormSignTypeItem();
                    if (i == 0) {
                        item2.setTypeName(closeForm.get(i).getTypeName());
                        FormSignDetail2 detail2 = new FormSignDetail2();
                        detail2.setDetailKey(closeForm.get(i).getTypeName());
                        closeFormInfo.add(detail2);
                        List<FormSignSubGroup> formSignSubGroups2 = new ArrayList<FormSignSubGroup>();
                        FormSignSubGroup subGroup2 = new FormSignSubGroup();
                        for (int j = 0; j < closeForm.get(i).getDetails().size(); j++) {
                            if (closeForm.get(i).getDetails().get(j).getDetailKey().equals("發單時間:")) {
                                subGroup2.setGroupName(closeForm.get(i).getDetails().get(j).getDetailKey());
                                subGroup2.setGroupCode(closeForm.get(i).getDetails().get(j).getDetailValue());
                                closeForm.get(i).getDetails().remove(j);
                            }
                        }
                        subGroup2.setGroupId(closeForm.get(i).getTypeId());
                        subGroup2.setDetails(closeForm.get(i).getDetails());
                        formSignSubGroups2.add(subGroup2);
                        item2.setSubGroups(formSignSubGroups2);
                        newCloseForm.add(item2);
                    } else {
                        for (int l = 0; l < closeFormInfo.size(); l++) {
                            if (closeForm.get(i).getTypeName().equals(closeFormInfo.get(l).getDetailKey())) {
                                FormSignSubGroup subGroup2 = new FormSignSubGroup();
                                for (int j = 0; j < closeForm.get(i).getDetails().size(); j++) {
                                    if (closeForm.get(i).getDetails().get(j).getDetailKey().equals("發單時間:")) {
                                        subGroup2.setGroupName(closeForm.get(i).getDetails().get(j).getDetailKey());
                                        subGroup2.setGroupCode(closeForm.get(i).getDetails().get(j).getDetailValue());
                                        closeForm.get(i).getDetails().remove(j);
                                    }
                                }
                                subGroup2.setGroupId(closeForm.get(i).getTypeId());
                                subGroup2.setDetails(closeForm.get(i).getDetails());
                                for (int k = 0; k < newCloseForm.size(); k++) {
                                    if (newCloseForm.get(k).getTypeName().equals(closeFormInfo.get(l).getDetailKey())) {
                                        newCloseForm.get(k).getSubGroups().add(subGroup2);
                                    }
                                }
                                isExist = true;
                            }
                        }
                        if (isExist == false) {
                            item2.setTypeName(closeForm.get(i).getTypeName());
                            FormSignDetail2 detail2 = new FormSignDetail2();
                            detail2.setDetailKey(closeForm.get(i).getTypeName());
                            closeFormInfo.add(detail2);
                            List<FormSignSubGroup> formSignSubGroups2 = new ArrayList<FormSignSubGroup>();
                            FormSignSubGroup subGroup2 = new FormSignSubGroup();
                            for (int j = 0; j < closeForm.get(i).getDetails().size(); j++) {
                                if (closeForm.get(i).getDetails().get(j).getDetailKey().equals("發單時間:")) {
                                    subGroup2.setGroupName(closeForm.get(i).getDetails().get(j).getDetailKey());
                                    subGroup2.setGroupCode(closeForm.get(i).getDetails().get(j).getDetailValue());
                                    closeForm.get(i).getDetails().remove(j);
                                }
                            }
                            subGroup2.setGroupId(closeForm.get(i).getTypeId());
                            subGroup2.setDetails(closeForm.get(i).getDetails());
                            formSignSubGroups2.add(subGroup2);
                            item2.setSubGroups(formSignSubGroups2);
                            newCloseForm.add(item2);
                        }
                    }
                }
                result.setItems(newCloseForm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public CommonResult cancelFormInfo(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("CancelFrmFormInfoResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult setNoticePraise(String URL) {
        String reqResult = requestData(URL);
        CommonResult result = null;
        if (reqResult != null) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("SetNoticePraiseResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public CommonResult insertAppException(String URL) {
        String reqResult = requestData(URL);
        CommonResult result = null;
        if (reqResult != null) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("InsertAPPExceptionCOMResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public CommonResult signReward(String getModuleInfoUrl) {
        String reqResult = requestData(getModuleInfoUrl);
        CommonResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("SignRewardResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }


    public CommonResult getRewardSign(String getModuleInfoUrl) {
        String reqResult = requestData(getModuleInfoUrl);
        CommonResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("GetRewardSignResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public SectionInfo getGuardInfoTotal(String url) {
        SectionInfo result = null;

        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new SectionInfo();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetGuardInfoTotalResult");
                result.setTitle(json.getString("IsOK"));
                result.setCode(json.getString("Msg"));
                List<SectionRows> rows = new ArrayList<SectionRows>();

                JSONArray listDetail = json.getJSONArray("GuardInfoTotal");
                if (listDetail.length() != 0)
                    for (int i = 0; i < listDetail.length(); i++) {
                        SectionRows item = new SectionRows();
                        JSONObject json2 = listDetail.getJSONObject(i);
                        item.setTitle(json2.getString("Area"));
                        List<TripleString> items = new ArrayList<TripleString>();
                        JSONArray containerArr = json2.getJSONArray("GuardInfoTotalList");
                        for (int m = 0; m < containerArr.length(); m++) {
                            TripleString tmp = new TripleString();
                            JSONObject item2 = containerArr.getJSONObject(m);
                            tmp.setFirst(item2.getString("BU"));
                            tmp.setSecond(item2.getString("ValidCount"));
                            tmp.setThird(item2.getString("InvalidCount"));
                            items.add(tmp);
                        }
                        item.setItems(items);
                        rows.add(item);
                    }
                result.setRows(rows);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public MixedListInfo getGuardInfoDetail(String url) {
        MixedListInfo result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new MixedListInfo();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetGuardInfoDetailResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
                result.setPart3(json.getString("TotalPages"));
                result.setPart4(json.getString("TotalRecords"));
                List<StringQuad> rows = new ArrayList<StringQuad>();

                JSONArray listDetail = json.getJSONArray("GuardInfoDetail");
                for (int i = 0; i < listDetail.length(); i++) {
                    StringQuad item = new StringQuad();
                    JSONObject json2 = listDetail.getJSONObject(i);
                    item.setThird(json2.getString("Floor"));
                    item.setSecond(json2.getString("Gate"));
                    item.setFirst(json2.getString("EffectDate"));
                    item.setFourth(json2.getString("GateStatus"));
                    rows.add(item);
                }
                result.setFirstList(rows);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public MixedListInfo getEntranceGuardException(String url) {
        MixedListInfo result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new MixedListInfo();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetEntranceGuardExceptionResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
                result.setPart3(json.getString("TotalPages"));
                result.setPart4(json.getString("TotalRecords"));
                List<TwoPartEntry> rows = new ArrayList<TwoPartEntry>();

                JSONArray listArr = json.getJSONArray("GuardExceptionTotal");
                for (int i = 0; i < listArr.length(); i++) {
                    TwoPartEntry item = new TwoPartEntry();
                    JSONObject json2 = listArr.getJSONObject(i);
                    item.setPart1(json2.getString("Title"));
                    item.setPart2(json2.getString("Value"));
                    rows.add(item);
                }
                result.setSecondList(rows);

                List<StringQuad> detail = new ArrayList<StringQuad>();
                JSONArray detailArr = json.getJSONArray("GuardExceptionDetail");
                for (int i = 0; i < detailArr.length(); i++) {
                    StringQuad item = new StringQuad();
                    JSONObject json2 = detailArr.getJSONObject(i);
                    item.setThird(json2.getString("Floor"));
                    item.setSecond(json2.getString("GateCentryName"));
                    item.setFirst(json2.getString("CardTime"));
                    detail.add(item);
                }
                result.setFirstList(detail);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public LuckyTurntableAward getDrawAwardMain(String URl) {
        LuckyTurntableAward result = new LuckyTurntableAward();
        List<LuckyTurntableAwardInfo> details = new ArrayList<LuckyTurntableAwardInfo>();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("GetDrawAwardMainResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                result.setBgColor(userInfo.getString("BG_COLOR"));
                result.setDrawId(userInfo.getString("DRAW_ID"));
                result.setDrawRuleDesc(userInfo.getString("DRAW_RULE_DESC"));
                result.setDrawRulePic(userInfo.getString("DRAW_RULE_PIC"));
                result.setDrawTitle(userInfo.getString("DRAW_TITLE"));
                result.setDrawTitlPic(userInfo.getString("DRAW_TITLE_PIC"));
                result.setEmpName(userInfo.getString("EMP_NAME"));
                result.setEmpNo(userInfo.getString("EMP_NO"));
                result.setIsDraw(userInfo.getString("IS_DRAW"));
                result.setPointerOutPic(userInfo.getString("POINTER_OUT_PIC"));
                result.setPointerPic(userInfo.getString("POINTER_PIC"));
                result.setServiceIp(userInfo.getString("SERVER_IP"));
                result.setTurnTablePic(userInfo.getString("TURNTABLE_PIC"));
                result.setDrawCount(userInfo.getString("RESTTIMES"));
                JSONArray detailArr = userInfo.getJSONArray("ANDROID_AWARD");
                for (int i = 0; i < detailArr.length(); i++) {
                    LuckyTurntableAwardInfo item = new LuckyTurntableAwardInfo();
                    JSONObject detailInfo = detailArr.getJSONObject(i);
                    item.setAwardBgColor(detailInfo.getString("AWARD_BG_COLOR"));
                    item.setAwardName(detailInfo.getString("AWARD_NAME"));
                    item.setAwardNum(detailInfo.getString("AWARD_NUM"));
                    item.setAwardPic(detailInfo.getString("AWARD_PIC"));
                    item.setId(detailInfo.getString("ID"));
                    details.add(item);
                }
                result.setAwards(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public LuckyTurntableAwardResult insertDrawResult(String URl) {
        LuckyTurntableAwardResult result = new LuckyTurntableAwardResult();
        LuckyTurntableAwardResultInfo details = new LuckyTurntableAwardResultInfo();
        String reqResult = requestData(URl);
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONObject userInfo = json.getJSONObject("InsertDrawResultResult");
                result.setIsOk(userInfo.getString("IsOK"));
                result.setMsg(userInfo.getString("Msg"));
                result.setServiceIp(userInfo.getString("SERVER_IP"));
                JSONObject detailInfo = userInfo.getJSONObject("obj_award");
                details.setAwardBgColor(detailInfo.getString("AWARD_BG_COLOR"));
                details.setAwardName(detailInfo.getString("AWARD_NAME"));
                details.setAwardNum(detailInfo.getString("AWARD_NUM"));
                details.setAwardPic(detailInfo.getString("AWARD_PIC"));
                details.setId(detailInfo.getString("ID"));
                details.setRemark(detailInfo.getString("RESTTIMES"));
                details.setIsAward(detailInfo.getString("IS_AWARD"));
                result.setAwardResultInfo(details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult autoLoginCheck(String getModuleInfoUrl) {
        String reqResult = requestData(getModuleInfoUrl);
        CommonResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("AutoLoginCheckCOMResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public List<MessageTypeResult> getMessageTypes() {
        List<MessageTypeResult> results = new ArrayList<MessageTypeResult>();
        try {
            String url = ServiceUrls.gmtUrl;
            AppLog.debug(getClass(), url);
            new BitmapLoader();
            String response = BitmapLoader.fetchText(url);
            if (!TextUtils.isEmpty(response)) {
                JSONArray infoArr = new JSONObject(response).getJSONArray("GetMessageTypeCOMResult");
                for (int i = 0; i < infoArr.length(); i++) {
                    MessageTypeResult result = new MessageTypeResult();
                    JSONObject json = infoArr.getJSONObject(i);
                    result.setIsOk(json.getString("IsOK"));
                    result.setMessageUrl(json.getString("MessageURL"));
                    result.setMsg(json.getString("Msg"));
                    result.setMType(json.getString("MType"));
                    results.add(result);
                }
                return results;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return results;
    }

    public FormSignDataResult getAppNews() {
        if (App.getInstance().getUserInfo() == null)
            return null;
        String fullEmpNo = App.getInstance().getUserInfo().getEmpNo();
        FormSignDataResult result = null;
        try {
            String url = String.format(ServiceUrls.gansUrl, URLEncoder.encode(AesUtil.encrypt(fullEmpNo)));
            System.out.println("appnews===" + url);
            String response = requestData(url);
            List<StringPair2> categories = new ArrayList<StringPair2>();
            List<TwoPartInfo> forms = new ArrayList<TwoPartInfo>();
            if (!TextUtils.isEmpty(response)) {
                result = new FormSignDataResult();
                JSONObject json = new JSONObject(response);
                JSONObject lvl1 = json.getJSONObject("GetAPPNewsResult");
                String isOk = lvl1.getString("IsOK");
                String msg = lvl1.getString("Msg");
                JSONArray lvl2Arr = lvl1.getJSONArray("MenuNews");
                JSONArray lvl3Arr = lvl1.getJSONArray("TitleNews");

                if (lvl2Arr.length() > 0) {
                    for (int i = 0; i < lvl2Arr.length(); i++) {
                        StringPair2 category = new StringPair2();
                        JSONObject lvl2Obj = lvl2Arr.getJSONObject(i);
                        category.setFirst(lvl2Obj.getString("NewsCount"));
                        category.setSecond(lvl2Obj.getString("NewsModuleID"));
                        categories.add(category);
                    }
                } else
                    categories = null;
                result.setCategories(categories);

                if (lvl3Arr.length() > 0) {
                    for (int i = 0; i < lvl3Arr.length(); i++) {
                        TwoPartInfo form = new TwoPartInfo();
                        JSONObject lvl3Obj = lvl3Arr.getJSONObject(i);
                        form.setPart1(lvl3Obj.getString("NewsContent"));
                        form.setPart2(lvl3Obj.getString("NewsModuleID"));
                        forms.add(form);
                    }
                } else
                    forms = null;
                result.setForms(forms);
                result.setIsOk(isOk);
                result.setMsg(msg);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public CommonResult checkIsFirstLogin(String url) {
        CommonResult result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("CheckIsFirstLoginResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public CommonResult setPassword(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("SetPWDCOMResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public CommonResult checkKouLing(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (reqResult != null) {
            try {
                JSONObject json = new JSONObject(reqResult);
                result = new CommonResult();
                JSONObject actionSignResult = json.getJSONObject("CheckKouLingNewCOMResult");
                String isOk = actionSignResult.getString("IsOK");
                String msg = actionSignResult.getString("Msg");
                result.setIsOk(isOk);
                result.setMsg(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public CommonResult changePassword(String url) {
        String reqResult = new ApiService().requestData(url);
        CommonResult result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("ChangePWDCOMResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public UserBaseInfoResult getEmpBaseInfo(String empNo) {
        String url = String.format(ServiceUrls.gebiUrl, URLEncoder.encode(DeviceUtil.encryptSafe(empNo)));
        UserBaseInfoResult result = null;
        System.out.println("usebaseinfo = " + url);
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new UserBaseInfoResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetEmpBaseInfoResult");
                result.setAddress(json.getString("Address"));
                result.setAssiName(json.getString("AssiName"));
                result.setAssiNotes(json.getString("AssiNotes"));
                result.setAssiTel(json.getString("AssiTel"));
                result.setCommitee(json.getString("Commitee"));
                result.setDeptName(json.getString("DeptName"));
                result.setEducation(json.getString("Education"));
                result.setEmpName(json.getString("EmpName"));
                result.setEmpNo(json.getString("EmpNO"));
                result.setForeinType(json.getString("ForeinType"));
                result.setForTypeID(json.getString("ForTypeID"));
                result.setGroupEmail(json.getString("GroupEmail"));
                result.setHeadShip(json.getString("HeadShip"));
                result.setInDate(json.getString("InDate"));
                result.setInYears(json.getString("InYears"));
                result.setIsOk(json.getString("IsOK"));
                result.setLiveStatus(json.getString("LiveStatus"));
                result.setMainCountry(json.getString("MainCountry"));
                result.setMainWorkFactory(json.getString("MainWorkFactory"));
                result.setMobileTel(json.getString("MobileTEL"));
                result.setMsg(json.getString("Msg"));
                result.setOfficeTel(json.getString("OfficeTEL"));
                result.setOutType(json.getString("OutType"));
                result.setPostLevel(json.getString("PostLevel"));
                result.setPostRank(json.getString("PostRank"));
                result.setServer_ip(json.getString("SERVER_IP"));
                result.setShortNo(json.getString("ShortNO"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public DeviceLockResult getDeviceLock(String url) {
        DeviceLockResult result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new DeviceLockResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                JSONArray infoArr = json.getJSONArray("GetDeviceLockCOMResult");
                ArrayList<HashMap<String, Object>> deviceInfos = new ArrayList<HashMap<String, Object>>();
                for (int i = 0; i < infoArr.length(); i++) {
                    json = infoArr.getJSONObject(i);
                    HashMap<String, Object> m = new HashMap<String, Object>();
                    m.put("IMAGES", R.drawable.cky_mobile_block);
                    m.put("DEVICE_NO", json.getString("Pro1"));
                    m.put("LAST_LOGIN_TIME", json.getString("Pro2"));
                    result.setIsOk(json.getString("IsOK"));
                    result.setMsg(json.getString("Msg"));
                    deviceInfos.add(m);
                }
                result.setDeviceInfos(deviceInfos);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public CommonResult insertMessage(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (reqResult != null) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("InsertMessageCOMResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setNextAction(json.getString("NextAction"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public CommonResult loginOut(String url) {
        String reqResult = requestData(url);
        CommonResult result = null;
        if (reqResult != null) {
            result = new CommonResult();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("LoginOutCOMResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String downloadHeadIcon(String empNo) {
        try {
            if (!TextUtils.isEmpty(empNo)) {
                String basePath = AppConstants.getStorageDir();
                String fileName = basePath + "/IportalPZ/.headicon/" + empNo + ".png";
                File f = new File(fileName);
                if (f.exists()) {
                    return fileName;
                }

                String iconUrl = ServiceUrls.picInfoUrl + empNo + "&APPID=3";
                BitmapLoader loader = new BitmapLoader();
                Bitmap b = loader.fetchBitmap(iconUrl);
                if (b != null) {
                    return BitmapUtil.saveBitmapAsPng(b, fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FormSignFullInfo getLeaveInfo(String url) {
        FormSignFullInfo result = new FormSignFullInfo();
        List<ContactCard> items = new ArrayList<ContactCard>();
        String reqResult = requestData(url);
        if (reqResult != null) {

            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetLeaveInfoResult");
                result.setValue01(json.getString("IsOK"));
                result.setValue02(json.getString("Msg"));
                result.setValue03(json.getString("LEAVE_THOURS"));
                result.setValue04(json.getString("TX_THOURS"));
                result.setValue05(json.getString("REST_YHOURS"));
                result.setValue06(json.getString("BUFA_YHOURS"));
                result.setValue07(json.getString("LIU_YHOURS"));
                result.setValue08(json.getString("SICK_YHOURS"));
                result.setValue09(json.getString("NOSA_YHOURS"));
                result.setValue10(json.getString("REST_ALLDAY"));
                result.setValue11(json.getString("REST_LEAVEDAY"));
                result.setValue12(json.getString("REST_REMAINDAY"));
                result.setValue13(json.getString("BUFA_ALLDAY"));
                result.setValue14(json.getString("BUFA_LEAVEDAY"));
                result.setValue15(json.getString("BUFA_REMAINDAY"));
                result.setValue16(json.getString("LIU_ALLDAY"));
                result.setValue17(json.getString("LIU_LEAVEDAY"));
                result.setValue18(json.getString("LIU_REMAINDAY"));

                JSONArray infoArr = json.getJSONArray("FrmLeaveRecord");
                if (infoArr != null && infoArr.length() > 0)
                    for (int i = 0; i < infoArr.length(); i++) {
                        ContactCard item = new ContactCard();
                        JSONObject json2 = infoArr.getJSONObject(i);
                        item.setName(json2.getString("Leave_Type"));
                        item.setPhone(json2.getString("Leave_Hours"));
                        item.setEmail(json2.getString("Start_Time"));
                        item.setDepartment(json2.getString("End_Time"));
                        item.setTitle(json2.getString("Form_Status"));
                        item.setLocation(json2.getString("Leave_Reason"));
                        items.add(item);
                    }
                else
                    items = null;
                result.setRows(items);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public OrderDetail getFrmOverTime(String url) {
        OrderDetail result = new OrderDetail();
        List<OrderItem> items = new ArrayList<OrderItem>();
        String reqResult = requestData(url);
        if (reqResult != null) {
            try {

                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetFrmOverTimeResult");

                result.setOrderId(json.getString("IsOK"));
                result.setOrderNo(json.getString("Msg"));
                result.setStatus(json.getString("G1"));
                result.setAmount(json.getString("G2"));
                result.setCreateTime(json.getString("G3"));
                result.setPayTime(json.getString("PRE_G1"));
                result.setRemark(json.getString("PRE_G2"));
                result.setAddress(json.getString("PRE_G3"));

                OrderItem item = new OrderItem();
                item.setQuantity(json.getString("END_TIME"));
                item.setName(json.getString("OT_HOURS"));
                item.setPrice(json.getString("OT_REASON"));
                item.setUnit(json.getString("OT_STATUS"));
                item.setId(json.getString("OT_TYPE"));
                item.setCode(json.getString("START_TIME"));
                item.setTotal(json.getString("SALARY_FLAG"));
                items.add(item);
                result.setItems(items);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;
        return result;
    }

    public GroupDetail getFrmCardAttend(String url) {
        String reqResult = requestData(url);
        GroupDetail result = null;
        List<GroupItem> items = new ArrayList<GroupItem>();
        if (reqResult != null) {
            try {

                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetFrmCardAttendResult");

                String ok = json.getString("IsOK");
                String msg = json.getString("Msg");
                String resultFlag = json.getString("RESULT_FLAG");
                String attendResult = json.getString("Attend_Result");
                String hwtCode = json.getString("HWT_CODE");
                String hwtDetail = json.getString("HWT_DETAIL");

                JSONArray detailArr = json.getJSONArray("CARD_DETAIL");
                if (detailArr.length() != 0)
                    for (int i = 0; i < detailArr.length(); i++) {
                        GroupItem item = new GroupItem();
                        JSONObject detailJsonObj = detailArr.getJSONObject(i);
                        item.setPart1(detailJsonObj.getString("Card_TIME"));
                        item.setPart2(detailJsonObj.getString("CARD_POSITION"));
                        items.add(item);
                    }

                result = new GroupDetail();
                result.setPart1(ok);
                result.setPart2(msg);
                result.setPart3(resultFlag);
                result.setPart4(attendResult);
                result.setPart5(hwtCode);
                result.setPart6(hwtDetail);
                result.setItems(items);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public SixPartRecord getLeaveBaseInfo(String url) {
        SixPartRecord result = null;
        String reqResult = requestData(url);
        if (reqResult != null) {
            result = new SixPartRecord();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetLeaveBaseInfoResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
                result.setPart3(json.getString("HAEA_CODE"));
                result.setPart4(json.getString("HAEA_TIMES"));
                result.setPart5(json.getString("SysHours"));
                result.setPart6(json.getString("LeaveHours"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public TwoPartRecord checkLeaveInfo(String url) {
        String reqResult = requestData(url);
        TwoPartRecord result = null;

        if (reqResult != null) {
            result = new TwoPartRecord();

            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("CheckLeaveInfoResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public TwoPartRecord submitLeaveForm(String url) {
        String reqResult = requestData(url);
        TwoPartRecord result = null;
        if (reqResult != null) {
            result = new TwoPartRecord();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("SubmitLeaveFormResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public TwoPartRecord insertLeaveDeputy(String URl) {
        String reqResult = requestData(URl);
        TwoPartRecord result = null;
        if (reqResult != null) {
            result = new TwoPartRecord();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("InsertLeaveDeputyResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public ArticleSummary getEmpInfo(String empNo) {
        String url = String.format(ServiceUrls.gebiWorkflowUrl, empNo);
        ArticleSummary result = new ArticleSummary();
        String reqResult = requestData(url);
        if (!TextUtils.isEmpty(reqResult)) {

            try {
                JSONObject json = new JSONObject(reqResult);
                result.setTitle(json.getString("IsOK"));
                result.setSubtitle(json.getString("Msg"));
                result.setContent(json.getString("EmpNO"));
                result.setSummary(json.getString("EmpName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    public ItemGroup getMyMessageInfo(String url) {
        String reqResult = requestData(url);
        ItemGroup result = null;
        if (reqResult != null) {
            try {
                result = new ItemGroup();
                JSONObject jsonObject = new JSONObject(reqResult);
                jsonObject = jsonObject.getJSONObject("GetMyMessageInfoCOMResult");
                String code = jsonObject.getString("IsOK");
                String msg = jsonObject.getString("Msg");
                JSONArray contentArr = jsonObject.getJSONArray("MessageInfo");
                List<ItemDetail> contents = new ArrayList<ItemDetail>();

                if (contentArr.length() != 0)
                    for (int j = 0; j < contentArr.length(); j++) {
                        ItemDetail content = new ItemDetail();
                        JSONObject contentJsonObj = contentArr.getJSONObject(j);
                        content.setCode(contentJsonObj.getString("ANSWER"));
                        content.setStatus(contentJsonObj.getString("ANSWER_DATE"));
                        content.setName(contentJsonObj.getString("CONTENT"));
                        content.setType(contentJsonObj.getString("QUESTION_DATE"));
                        content.setRemark(contentJsonObj.getString("STATUS"));
                        content.setId(contentJsonObj.getString("SUBJECT"));
                        contents.add(content);
                    }
                result.setTitle(code);
                result.setCode(msg);
                result.setItems(contents);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public TwoPartRecord checkUpdateEmpInfo(String url) {
        String reqResult = requestData(url);
        TwoPartRecord result = null;
        if (reqResult != null) {
            result = new TwoPartRecord();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("CheckUpdateEmpInfoResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public TwoPartRecord updateEmpInfoNew(String url) {
        String reqResult = requestData(url);
        TwoPartRecord result = null;
        if (reqResult != null) {
            result = new TwoPartRecord();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("UpdateEmpInfoNewResult");
                result.setPart1(json.getString("IsOK"));
                result.setPart2(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public ModuleInfo getLeaveFormTracking(String url) {
        String reqResult = requestData(url);
        ModuleInfo result = null;
        if (!TextUtils.isEmpty(reqResult)) {
            result = new ModuleInfo();
            try {
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("FrmLeaveFormTrackingResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                result.setModuleId(json.getString("FormCode"));
                result.setModuleName(json.getString("FormStatus"));
                result.setModuleCode(json.getString("LeaveType"));
                result.setModuleIcon(json.getString("StartTime"));
                result.setModuleUrl(json.getString("EndTime"));
                result.setModuleType(json.getString("LeaveHours"));
                result.setModulePic(json.getString("DeputyName"));
                result.setModuleDesc(json.getString("LeaveReason"));

                JSONArray infoArr = json.getJSONArray("LeaveSignLog");
                List<SubModule> modules = new ArrayList<SubModule>();
                if (infoArr.length() != 0)
                    for (int j = 0; j < infoArr.length(); j++) {
                        SubModule module = new SubModule();
                        JSONObject infoJsonObj = infoArr.getJSONObject(j);
                        module.setSubId(infoJsonObj.getString("ROUTE_DESC"));
                        module.setSubName(infoJsonObj.getString("OPT_TIME"));
                        module.setSubUrl(infoJsonObj.getString("ROUTE_FLAG"));
                        modules.add(module);
                    }
                result.setSubModules(modules);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;
    }

    public CommonResult optLeaveForm(String url) {
        CommonResult result = null;
        String reqResult = requestData(url);
        if (!TextUtils.isEmpty(reqResult)) {
            try {
                result = new CommonResult();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("OptLeaveFormResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public NoticeList getLimitedSpike(String url) {
        NoticeList result = null;
        String reqResult = requestData(url);
        if (!TextUtils.isEmpty(reqResult)) {
            try {
                result = new NoticeList();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("GetLimitedSpikeResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
                JSONArray infoArr = json.getJSONArray("SpikeList");
                List<SpikeList> noticeItems = new ArrayList<SpikeList>();
                for (int j = 0; j < infoArr.length(); j++) {
                    SpikeList noticeItem = new SpikeList();
                    JSONObject infoJsonObj = infoArr.getJSONObject(j);
                    noticeItem.setActivityID(infoJsonObj.getString("ActivityID"));
                    noticeItem.setActivityName(infoJsonObj.getString("ActivityName"));
                    noticeItem.setActivityDetail(infoJsonObj.getString("ActivityDetail"));
                    noticeItem.setActivityStatus(infoJsonObj.getString("ActivityStatus"));
                    noticeItem.setActivityURL(infoJsonObj.getString("ActivityURL"));
                    noticeItem.setMaxNum(infoJsonObj.getString("MaxNum"));
                    noticeItem.setRestNum(infoJsonObj.getString("RestNum"));
                    noticeItems.add(noticeItem);
                }
                result.setNotices(noticeItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            return null;
        return result;

    }

    public CommonResult actionSeckill(String url) {
        CommonResult result = null;
        String reqResult = requestData(url);
        if (!TextUtils.isEmpty(reqResult)) {
            try {
                result = new CommonResult();
                JSONObject json = new JSONObject(reqResult);
                json = json.getJSONObject("ActionSeckillResult");
                result.setIsOk(json.getString("IsOK"));
                result.setMsg(json.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            return null;

        return result;
    }
}
