/*
 * Builds the full request addresses the app uses for its remote services, once, when the class
 * loads. A base address from the JniManager singleton is joined with a few per-service path
 * prefixes. Each public constant then adds an operation name and a query string to one of those
 * prefixes. Most constants hold %s placeholders and serve as String.format templates, filled with
 * runtime values in query-parameter order; the rest are finished page or upload addresses. Every
 * field except jniManager is static final, so the addresses cannot change after initialisation.
 */
package com.zentaria.iportal.api;

import com.zentaria.iportal.jni.JniManager;

/**
 * 存放所有接口的地址
 */
public class ServiceUrls {

	/**
	 * Static fields initialise in textual order, so this must stay above baseUrl. If it moved
	 * below, getCommonUrl would be called on null during class loading and the class would fail
	 * with ExceptionInInitializerError. Reassigning this non-final field later has no effect,
	 * because baseUrl has already been computed from it.
	 */
	static JniManager jniManager = JniManager.getInstance();
	
	/**
	 * Read only once, when the class first loads; every address below is derived from it, so a
	 * later change to the base address is not picked up. The segments appended to it have no
	 * leading slash, so the value must end with one for the paths to join. Templates go through
	 * String.format, so a percent sign in this value would be read as a format specifier.
	 */
	private static final String baseUrl = jniManager.getCommonUrl();
	/**
	 * Holds the same string as selfQueryServiceUrl. gotUrl is built from this field, while gliUrl
	 * and gcaUrl use the other, so a path change has to be made in both.
	 */
	private static final String selfQueryBaseUrl = baseUrl + "iPortalPZ/Part2SelfQuery/SelfQuery.svc" + "/";
	/**
	 * Like the other prefixes, this ends with a slash, so operation names such as CKLNCOM append
	 * straight onto it.
	 */
	private static final String accountUrl = baseUrl + "appframe/APPAccountCOM.svc" + "/";
	private static final String frameUrl = baseUrl + "appframe/AppFramecom.svc" + "/";
	private static final String personalInfoUrl = baseUrl + "iPortalPZ/Part0Frame/PersonalInfo.svc" + "/";
	private static final String noticeUrl = baseUrl + "appframe/Notice/APPNotice.svc" + "/";
	private static final String activityEnrollUrl = baseUrl + "appframe/KanaiPraise/ActivityEnroll.svc" + "/";
	private static final String happyTimeUrl = baseUrl + "appframe/Part5/HappyTime.svc" + "/";
	private static final String selfQueryServiceUrl = baseUrl + "iPortalPZ/Part2SelfQuery/SelfQuery.svc" + "/";
	private static final String moveOfficeUrl = baseUrl + "iPortalPZ/Part3MOffice/MoveOffice.svc" + "/";
	private static final String workflowUrl = baseUrl + "workflow/workflow/WorkFlow.svc" + "/";
	/**
	 * aboutUrl, picInfoUrl and noticeDetailUrl build on this prefix. downloadFileUrl,
	 * rewardHtmlUrl and activityDetailUrl spell the same segment out from baseUrl, so they do not
	 * follow changes to this field.
	 */
	private static final String eispwfUrl = baseUrl + "eispwf/";
	
	/**
	 * Most templates share one pattern: fixed values for s1, s2 and s3, then %s slots, often
	 * followed by a fixed trailing value. String.format fills the slots strictly left to right, so
	 * arguments map to parameter numbers only by counting. Here eight arguments fill s4 through
	 * s11, before the fixed s12. Too few arguments throw MissingFormatArgumentException; extra
	 * ones are ignored.
	 */
	public static final String cklnUrl = accountUrl + "CKLNCOM" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s"
		+ "&s8=%s" + "&s9=%s" + "&s10=%s" + "&s11=%s" + "&s12=" + "3";
	/**
	 * Takes two arguments for non-adjacent parameters: the first goes to s4 and the second to s6,
	 * because s5 is fixed between them.
	 */
	public static final String alcUrl = accountUrl + "ALCCOM" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=" + "3" + "&s6=%s";
	public static final String cflUrl = accountUrl + "CFLCOM" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=" + "3" + "&s5=%s";
	/**
	 * Takes seven arguments: three for s4 to s6, then, after the fixed s7, four for s8 to s11.
	 */
	public static final String cfnpwUrl = accountUrl + "CFNPWCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=" + "3" 
		+ "&s8=%s" + "&s9=%s" + "&s10=%s" + "&s11=%s";
	public static final String cmtUrl = accountUrl + "CMTCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String gotpUrl = accountUrl + "GOTPCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String upsUrl = accountUrl + "UPSCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=" + "3";
	/**
	 * Takes eleven arguments in all: the first two fill s4 and s5, and the remaining nine fill s7
	 * through s15, around the fixed s6.
	 */
	public static final String snpwdnUrl = accountUrl + "SNPWDNCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3" + "&s7=%s"
		+ "&s8=%s" + "&s9=%s" + "&s10=%s" + "&s11=%s" + "&s12=%s" + "&s13=%s" + "&s14=%s" + "&s15=%s";
	public static final String cpwdUrl = accountUrl + "CPWDCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=" + "3";
	
	/**
	 * Here s4 is fixed and the single argument lands in s5. For example, String.format(gbiUrl,
	 * "abc") ends in "&s4=3&s5=abc".
	 */
	public static final String gbiUrl = frameUrl + "GBICOM" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=" + "3" + "&s5=%s";
	/**
	 * Has no placeholders, because the platform value is fixed in s5, so the string can be
	 * requested as is.
	 */
	public static final String gviUrl = frameUrl + "GVICOM" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=" + "3" + "&s5=Android";
	public static final String gdlUrl = frameUrl + "GDLCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**
	 * Takes five arguments for s4 to s8; the fixed s9 closes the query.
	 */
	public static final String imUrl = frameUrl + "IMCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=" + "3";
	/**
	 * Unlike the account and frame templates around it, this one ends with a placeholder rather
	 * than a fixed trailing parameter. It takes three arguments, for s4 to s6.
	 */
	public static final String snpUrl = noticeUrl + "SNP" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String gmmUrl = frameUrl + "GMMCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String gmtUrl = frameUrl + "GMTCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=" + "3" + "&s5=Android";
	public static final String loUrl = frameUrl + "LOCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3";
	/**
	 * Uses its own literal service path rather than frameUrl, so a change to frameUrl does not
	 * reach it.
	 */
	public static final String gmpiUrl = baseUrl + "appframe/APPFrameCOM.svc" + "/" + "GMPICOM" + "?s1=" 
		+ "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" 
		+ "3";
	public static final String scUrl = frameUrl + "SCCOM" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	
	public static final String gebiUrl = personalInfoUrl + "GEBI" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s";
	public static final String gciUrl = personalInfoUrl + "GCI" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s";
	/**
	 * Has no placeholder: the string ends at the parameter name, so the user number is added by
	 * concatenation, not by String.format.
	 */
	public static final String picInfoUrl = eispwfUrl + "common/GetPicInfo.aspx" + "?userno=";
	public static final String gansUrl = personalInfoUrl + "GANS" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s";
	
	/**
	 * A complete page address with no parameters to fill.
	 */
	public static final String aboutUrl = eispwfUrl + "message/about.aspx";
	/** The page of one notice; its id goes in encrypted (FeedItemClickListener). */
	public static final String noticeDetailUrl = eispwfUrl + "appnotice/noticedetail.aspx?id=%s";
	/**
	 * A plain endpoint with no query string; nothing in this class adds parameters to it.
	 */
	public static final String uploadFileUrl = baseUrl + "appframe/uploadfile.aspx";
	
	public static final String gliUrl = selfQueryServiceUrl + "GLI" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s";
	
	public static final String gotUrl =  selfQueryBaseUrl + "GOT" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s";
	public static final String gcaUrl = selfQueryServiceUrl + "GCA" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	
	/**
	 * Carries its values as path segments instead of a query string. The single placeholder is the
	 * last segment, after the fixed ones.
	 */
	public static final String gebiWorkflowUrl = baseUrl + "workflow/Workflow/CommonWS.svc" + "/" + "GEBI" + "/" + "3" 
		+ "/" + "PZFRAME" + "/" + "ECCBC87E4B" + "/%s";
	
	public static final String vacateDaysOffUrl =  moveOfficeUrl + "GLBI" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s";
	/**
	 * Takes ten arguments, filling s4 through s13 with no fixed value between them.
	 */
	public static final String vacateSubmitUrl =  moveOfficeUrl + "SLF" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s" + "&s10=%s" 
		+ "&s11=%s" + "&s12=%s" + "&s13=%s";
	/**
	 * Takes four arguments, for s4 to s7.
	 */
	public final static String ildUrl = moveOfficeUrl + "ILD" +"?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	
	public static final String cliUrl =  moveOfficeUrl + "CLI" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" +"&s4=%s" + "&s5=%s" + "&s6=%s";
	
	/**
	 * Takes six arguments, for s4 to s9.
	 */
	public static final String cueiUrl =  personalInfoUrl + "CUEI" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s";
	/**
	 * Takes eight arguments, for s4 to s11.
	 */
	public static final String ueinUrl =  personalInfoUrl + "UEIN" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" 
		+ "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s" + "&s10=%s" + "&s11=%s";
	
	/**
	 * Differs from every other template in its fixed s1 and s2 values. Two arguments fill s4 and
	 * s5.
	 */
	public static final String gecinUrl = baseUrl + "workflow/InformationQuery/InforQuery.svc" + "/" +  "GECIN" + "?s1=" + "2" + "&s2=" 
		+ "CDTFRAME"+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s";
	public static final String flftUrl =  moveOfficeUrl + "FLFT?s1=" + "3" + "&s2=" + "PZFRAME" +
			"&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String foftUrl =  moveOfficeUrl + "FOFT?s1=" + "3" + "&s2=" + "PZFRAME" +
		"&s3=" + "ECCBC87E4B" + "&s4=%s";
	public final static String fcftUrl =  moveOfficeUrl + "FCFT?s1=" + "3" + "&s2=" + "PZFRAME" +
			"&s3=" + "ECCBC87E4B" + "&s4=%s";
	public static final String  cffiUrl =  moveOfficeUrl + "CFFI?s1=" + "3" + "&s2=" + "PZFRAME" + 
		"&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	/**
	 * Takes five arguments, for s4 to s8, on the leave-form service path, which is spelled out
	 * from baseUrl.
	 */
	public static final String vacateCancelUrl =  baseUrl + "workflow/workflow/LeaveFormWS.svc" + "/" + "OLF" +"?s1=" + "3" 
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s";
	public static final String  glsUrl = baseUrl + "appframe/KanaiPraise/LimitedSpike.svc" + "/" + "GLS" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**
	 * s6 is fixed at 0 here, so the two arguments fill s4 and s5, and s7 stays fixed.
	 */
	public static final String  rnlUrl = baseUrl + "appframe/KanaiPraise/LimitedSpike.svc" + "/" + "AS" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=0" + "&s7=" + "3";
	
	public static final String  touserPageUrl = baseUrl + "iportalpz/webpage/touser.html";
	public static final String  gmrUrl = baseUrl + "appframe/PocketTreasure/PocketTreasure.svc" + "/" + "GMR" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String galUrl = baseUrl + "appframe/PocketTreasure/PocketTreasure.svc" + "/" + "GAL" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String gagUrl = baseUrl + "appframe/PocketTreasure/PocketTreasure.svc" + "/" + "GAG" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3";
	public static final String gasiUrl = baseUrl + "workflow/InformationQuery/InforQuery.svc" + "/" + "GASI" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	/**
	 * Its service path is written in different letter case from accountUrl and is not built from
	 * it, so the two must be edited separately.
	 */
	public static final String cpcomUrl = baseUrl + "APPFrame/APPAccountCOM.svc" + "/" + "CPCOM" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String glnUrl = noticeUrl + "GLN" + "?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=%s" + "&s6=%s";
	/**
	 * Despite its name, this targets the notice service, not the path rnlUrl uses. Four arguments
	 * fill s4 to s7.
	 */
	public static final String rnlUrl2 = noticeUrl + "RNL" + "?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=%s" + "&s6=%s" + "&s7=%s";
	public static final String giiUrl = baseUrl + "appframe/KanaiPraise/DailySign.svc" + "/" + "GII" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String dsGmrUrl = baseUrl + "appframe/KanaiPraise/DailySign.svc" + "/" + "GMR" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**
	 * Takes four arguments, but the second goes to s6: the first fills s4, s5 is fixed, and the
	 * rest fill s6 to s8.
	 */
	public static final String dsAsUrl = baseUrl + "appframe/KanaiPraise/DailySign.svc" + "/" + "AS" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3" + "&s6=%s" + "&s7=%s" + "&s8=%s";
	/**
	 * Four arguments, for s4 through s7: the encrypted employee number, then the device info,
	 * device id and MAC address from DeviceUtil.
	 */
	public static final String awardUrl = baseUrl + "appframe/KanaiPraise/DailySign.svc" + "/" + "SA" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=" + "3";
	/**
	 * This service path is repeated literally in each template down to gplUrl rather than kept in
	 * a prefix field, so changing it means editing every one.
	 */
	public static final String gmbUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GMB" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s";
	public static final String gbbycUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBBYC" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	public static final String gbcUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBC" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String pcUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "PC" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	public static final String ppUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "PP" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	public static final String gbbytdUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBBYTD" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s";
	public static final String gbbyrUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBBYR" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	public static final String gbbyttUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBBYTT" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s";
	public static final String gbd2Url = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBD2" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String imysUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "IMYS" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String gbaUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GBA" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3";
	public static final String dmbUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "DMB" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	public static final String dlbUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "DLB" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3";
	public static final String gplUrl = baseUrl + "appframe/part5/MyBooks.svc" + "/" + "GPL" + "?s1=" + "3" + "&s2=" + "PZFRAME"
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	/**下载文件 * */
	public static final String downloadFileUrl = baseUrl + "eispwf/appnotice/downfile.ashx?filename=%s" + "&pageindex=%s" + "&type=2";
	
	/**
	 * guaUrl and happyTimeGuaUrl produce identical strings. The first is built from happyTimeUrl
	 * and the second is spelled out, so both need the same edit.
	 */
	public static final String guaUrl = happyTimeUrl + "GUA?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=%s";
	public static final String happyTimeGuaUrl = baseUrl + "appframe/Part5/HappyTime.svc" + "/" + "GUA?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s";
	public static final String grmUrl = happyTimeUrl + "GRM?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=%s" + "&s6=%s";
	public static final String guiUrl = happyTimeUrl + "GUI?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=%s";
	public static final String gtlUrl = happyTimeUrl + "GTL?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=%s" + "&s6=%s";
	/**
	 * Takes seven arguments, for s4 to s10.
	 */
	public static final String grrUrl = happyTimeUrl + "GRR?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s"
		+ "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s" + "&s10=%s";
	public static final String rtrUrl = happyTimeUrl + "RTR?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s"
		+ "&s6=%s" + "&s7=%s" + "&s8=%s";
	public static final String gllpUrl = happyTimeUrl + "GLLP?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s"
		+ "&s5=" + "3" + "&s6=%s";
	public static final String slpUrl = happyTimeUrl + "SLP" + "?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" 
		+ "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s";
	
	public static final String overtimeUploadUrl = baseUrl + "workflow/overtimeform/uploadfileovertime.aspx";
	/**
	 * Fixed values at s4 and s7 bracket two arguments, which fill s5 and s6.
	 */
	public static final String cpscomUrl = frameUrl + "CPSCOM?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + 
			"&s4=" + "3" + "&s5=%s" + "&s6=%s" + "&s7=ANDROID";
	public static final String gplcomUrl = frameUrl + "GPLCOM?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" +
		"&s4=" + "3" + "&s5=%s" + "&s6=%s";
	public static final String gwstUrl = workflowUrl + "GWST?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" +
		"&s4=%s" + "&s5=%s" + "&s6=" + "3";
	public static final String gwslUrl = workflowUrl + "GWSL?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" +
		"&s4=%s" + "&s5=%s";
	/**
	 * The query jumps from s4 to s6. Six arguments fill s4 and then s6 through s10, and no s5
	 * parameter is emitted.
	 */
	public static final String gwsdUrl = workflowUrl + "GWSD?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" +
		"&s4=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s" + "&s10=%s";
	/**
	 * Takes eight arguments, for s4 to s11.
	 */
	public static final String ofsUrl = workflowUrl + "OFS?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" +
		"&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s" + "&s10=%s" + "&s11=%s";
	
	public static final String gmoUrl = baseUrl + "appframe/PocketTreasure/PocketTreasure.svc" + "/" + "GMO?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**
	 * Takes nine arguments, for s4 to s12, with no fixed value between them.
	 */
	public static final String iaecomUrl = frameUrl + "IAECOM" + "?s1=" + "3" + "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B"
	+ "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s" + "&s10=%s" + "&s11=%s" + "&s12=%s";
	public static final String rewardHtmlUrl = baseUrl + "eispwf/common/pzuserreward.html";
	public static final String srcomUrl = baseUrl + "appframe/APPFrameCOM.svc/" + "SRCOM?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3" + "&s6=%s";
	public static final String grscomUrl = baseUrl + "appframe/APPFrameCOM.svc/" + "GRSCOM?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**
	 * Built from the literal workflow path rather than workflowUrl, though the two strings are
	 * equal; the same holds for ggidUrl and gegeUrl.
	 */
	public static final String ggitUrl = baseUrl + "workflow/workflow/WorkFlow.svc/" + "GGIT" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s";
	public static final String ggidUrl = baseUrl + "workflow/workflow/WorkFlow.svc/" + "GGID" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=%s" + "&s9=%s";
	public static final String gegeUrl = baseUrl + "workflow/workflow/WorkFlow.svc/" + "GEGE" + "?s1=" + "3" + "&s2=" 
		+ "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s";
	
	/**
	 * Argument order skips the fixed s5: the first argument fills s4 and the second fills s6.
	 */
	public static final String  gdamUrl = baseUrl + "appframe/KanaiPraise/DrawAward.svc" + "/" + "GDAM" + "?s1=" + "3"
	 	+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3" + "&s6=%s";
	public static final String  idrUrl = baseUrl + "appframe/KanaiPraise/DrawAward.svc" + "/" + "IDR" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3";
	public static final String gdlogUrl = baseUrl + "appframe/KanaiPraise/DrawAward.svc" + "/" + "GDLOG" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**
	 * Spells out the same path as activityEnrollUrl, which only iaerUrl uses, so gaemUrl, gaeiUrl
	 * and guarUrl do not follow changes to that field.
	 */
	public static final String gaemUrl = baseUrl + "appframe/KanaiPraise/ActivityEnroll.svc" + "/" + "GAEM" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	public static final String  iaerUrl = activityEnrollUrl + "IAER" + "?s1=" + "3" + "&s2=" + "PZFRAME" 
		+ "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=%s" + "&s7=%s" + "&s8=" + "3";
	public static final String gaeiUrl = baseUrl + "appframe/KanaiPraise/ActivityEnroll.svc" + "/" + "GAEI" + "?s1=" + "3"
		+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=%s" + "&s6=" + "3";
	public static final String guarUrl = baseUrl + "appframe/KanaiPraise/ActivityEnroll.svc" + "/" + "GUAR" + "?s1=" + "3"
			+ "&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=%s" + "&s5=" + "3";
	/**活动详情* */
	public static final String activityDetailUrl = baseUrl + "eispwf/ActivityHTML/ActivityDetail.html?activity_id=";
	/**
	 * In this template and the next, s4 is fixed and the two arguments fill s5 and s6.
	 */
	public static final String gkeiUrl = baseUrl + "appframe/KanaiPraise/DrawAward.svc" +"/" + "GKEI" + "?s1=" + "3" +
		"&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=" + "3" + "&s5=%s" + "&s6=%s";
	public static final String akeUrl = baseUrl + "appframe/KanaiPraise/DrawAward.svc" +"/" + "AKE" + "?s1=" + "3" + 
		"&s2=" + "PZFRAME" + "&s3=" + "ECCBC87E4B" + "&s4=" + "3" + "&s5=%s" + "&s6=%s";
}
