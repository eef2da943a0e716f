/*
 * Spring MVC controller that serves course playback pages, keeps each user's playback position per
 * resource, and answers the requests an AICC courseware package sends back while it runs. The page
 * handlers load the resource record, then call getVideoPlayPath to fill a PlayPathBean from the
 * media server's configuration, choosing a branch by media code: local video, AICC courseware or
 * cloud video. For AICC content, fillAiccSid builds a session id of
 * userId--resourceId--auSystemId--random, which is sent to the courseware in the launch URL. The
 * courseware returns that id to infoBackFromAICC, and process splits it to recover the user and
 * resource. Progress rows are created at zero on first view and later overwritten by
 * updatePlayResourceTime.
 */
package org.solvera.solutions.klxelearning.web.course;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.gtresource.aicc.bean.AiccParameter;
import org.solvera.components.gtresource.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.gtresource.aicc.service.IAICCResourceService;
import org.solvera.components.gtresource.aicc.soap.RespData;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.PlayPathBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.service.IPlayProgressService;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.PlayAddressUtils;
import org.solvera.components.gtresource.utils.StringUtil;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.server.nginx.HttpSecurityLinkBuilder;
import org.solvera.core.web.GoTo;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.solutions.klxelearning.utils.CourseUnitUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller("org.solvera.solutions.klxelearning.web.course.CourseLearningController")
@RequestMapping(value = "/user/courselearninig")
public class CourseLearningController {

	@Resource
	@Qualifier(value = "org.solvera.components.gtresource.resource.service.imp.ResourceService")
	private IResourceService resourceService;
	@Resource
	@Qualifier(value = "org.solvera.components.gtresource.aicc.service.imp.AICCResourceService")
	private IAICCResourceService aiccResourceService;
	@Autowired
	@Qualifier(value = "org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;
	@Autowired
	@Qualifier(value = "org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;
	@Autowired
	@Qualifier(value = "org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;
	@Autowired
	@Qualifier(value = "org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
	private IUnitLearninfoService unitLearninfoService;
	@Autowired
	@Qualifier(value = "org.solvera.components.gtresource.userplayprogress.service.imp.PlayProgressService")
	private IPlayProgressService playProgressService;
	/**
	 * 播放资源
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping("/learning")
	public String learning(Model model,HttpServletRequest request){
		// Read straight from the request rather than bound with @RequestParam, so a missing
		// resourceId does not fail the request; it falls through to the plain learn.ftl page at
		// the end.
		String resourceId = request.getParameter("resourceId");
		if(null!=resourceId && PropertyUtil.objectNotEmpty(resourceId)){
			@SuppressWarnings("deprecation")
			ResourceInfoDto resourceInfoDto = resourceService.findMediaResourceInfoById(resourceId);
			PlayPathBean playPathBean = new PlayPathBean();
			// Without a resource type no play path is built, and the bean keeps whatever media
			// type it was constructed with.
			if(null!=resourceInfoDto && null!=resourceInfoDto.getResourceType()){
				getVideoPlayPath(resourceInfoDto,playPathBean,request);
			}
			// The media type is set inside the play-address helpers called from getVideoPlayPath;
			// the value 4 selects the AICC template, and every other value uses the ordinary
			// player template.
			if(4 == playPathBean.getMediaType()){
				return new GoTo(this).sendPage("course/learnaicc.ftl");
			}
			return new GoTo(this).sendPage("course/learn.ftl");
		}
		return new GoTo(this).sendPage("course/learn.ftl");
	}
	
	/**
	 * 播放课程资源（包含课程详情）
	 * @param model
	 * @param request
	 * @param courseId
	 * @param unitId
	 * @param resourceId
	 * @return
	 */
	@RequestMapping("/findCourseDetail")
	public String findLearningCoursePlayDetail(Model model,HttpServletRequest request,@RequestParam("courseId")String courseId,@RequestParam("unitId")String unitId,@RequestParam("resourceId")String resourceId)throws Exception{
		// The user is read from the session without a null check, so this handler assumes a
		// logged-in session; getEntityID is called on it below.
		IAuthenticatedUser thisUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");//当前登录用户
		if(null!=courseId && PropertyUtil.objectNotEmpty(courseId)){
			Course currentCourse = courseService.getCourseById(courseId);
			model.addAttribute("currentCourse", currentCourse);//课程详情
			// The unit list is built by a shared utility that also receives the user and the
			// unit-learning service, so each user can get different unit data for the same course.
			List<Unit> unitList = CourseUnitUtils.fillNewCourseUnit(unitService, courseId, thisUser, unitLearninfoService);
			model.addAttribute("unitList", unitList);
			LearninfoUserBean oldLearninfoUser = new LearninfoUserBean();
			oldLearninfoUser.setCourseId(courseId);
			oldLearninfoUser.setUserId(thisUser.getEntityID());
			// A single learning-info row is looked up by the pair of course and user;
			// lastPlayUnitId is added to the model only when such a row exists, so the page must
			// cope with it being absent.
			LearninfoUserBean learninfoUserBean = learnInfoService.findSingleLearninfoUser(oldLearninfoUser);
			if(null!=learninfoUserBean){
				model.addAttribute("lastPlayUnitId",learninfoUserBean.getUnitId());
			}
		}
		if(null!=resourceId && PropertyUtil.objectNotEmpty(resourceId)){
			ResourceInfoDto resourceInfoDto = resourceService.findMediaResourceInfoById(resourceId);
			PlayPathBean playPathBean = new PlayPathBean();
			if(null!=resourceInfoDto && null!=resourceInfoDto.getResourceType()){
				getVideoPlayPath(resourceInfoDto,playPathBean,request);
			}
			model.addAttribute("playPathBean", playPathBean);//视频播放地址
			PlayProgressQuery playProgressQuery = new PlayProgressQuery();
			playProgressQuery.setResourceId(resourceId);
			playProgressQuery.setUserId(thisUser.getEntityID());
			// Progress is keyed by the pair of resource and user, the same key that
			// updatePlayResourceTime uses when saving positions.
			UserPlayProgressBean userPlayProgress = playProgressService.findCurrentPlayProgress(playProgressQuery);
			if(null!=userPlayProgress){
				model.addAttribute("lastPlayTime", userPlayProgress.getLastPlayTime());
			}else{
				// On first view a zero-position row is saved immediately, so a later call to
				// updatePlayResourceTime takes the modify branch instead of inserting; the page
				// also receives 0 so playback starts at the beginning.
				UserPlayProgressBean newUserPlayProgress = new UserPlayProgressBean();
				newUserPlayProgress.setEditTime(Calendar.getInstance().getTime());
				newUserPlayProgress.setLastPlayTime(0);
				newUserPlayProgress.setResourceId(resourceId);
				newUserPlayProgress.setUserId(thisUser.getEntityID());
				playProgressService.saveCurrentPlayProgress(newUserPlayProgress);
				model.addAttribute("lastPlayTime", 0);
			}
		}
		// currentUnitId is echoed back even when courseId or resourceId is empty, so the page can
		// mark the selected unit.
		model.addAttribute("currentUnitId", unitId);
		return "";
	}
	
	/**
	 * 更新资源播放的最后时间
	 * @param request
	 * @param resourceId
	 * @return
	 */
	@RequestMapping(value="/updatePlayResourceTime",method = RequestMethod.POST)
	public String updatePlayResourceTime(Model model,HttpServletRequest request,@RequestParam String resourceId,@RequestParam Integer lastPlayTime){
		// Upsert of the playback position: when both the user and resourceId are present it
		// inserts a new row on the first call and modifies the existing row later; otherwise
		// nothing is written.
		IAuthenticatedUser thisUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");// 当前登录用户
		if(null!=thisUser && null!=resourceId){
			PlayProgressQuery playProgressQuery = new PlayProgressQuery();
			playProgressQuery.setResourceId(resourceId);
			playProgressQuery.setUserId(thisUser.getEntityID());
			UserPlayProgressBean userPlayProgress = playProgressService.findCurrentPlayProgress(playProgressQuery);
			if(null==userPlayProgress){
				//没有播放进度时新建一条
				UserPlayProgressBean newUserPlayProgress = new UserPlayProgressBean();
				newUserPlayProgress.setEditTime(Calendar.getInstance().getTime());
				newUserPlayProgress.setLastPlayTime(lastPlayTime);
				newUserPlayProgress.setResourceId(resourceId);
				newUserPlayProgress.setUserId(thisUser.getEntityID());
				playProgressService.saveCurrentPlayProgress(newUserPlayProgress);
				return "";
			}
			// The edit time is refreshed on every update, so it records the last time the position
			// was saved rather than when the row was created.
			userPlayProgress.setEditTime(Calendar.getInstance().getTime());
			userPlayProgress.setLastPlayTime(lastPlayTime);
			playProgressService.modifyCurrentPlayProgress(userPlayProgress);
		}
		return "";
	}
	
	/**
	 * 根据Id获取资源播放信息
	 * @param model
	 * @param request
	 * @param resourceId
	 * @return
	 */
	@RequestMapping(value="/palyresource",method = RequestMethod.GET)
	public String playResourceInfo(Model model,HttpServletRequest request,@RequestParam String resourceId){
		// Unlike the detail handler, progress is read or created only when the resource and its
		// type were found; the play path is always added to the model, empty if nothing matched.
		ResourceInfoDto resourceInfoDto = resourceService.findMediaResourceInfoById(resourceId);
		PlayPathBean playPathBean = new PlayPathBean();
		IAuthenticatedUser thisUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		if(null!=resourceInfoDto && null!=resourceInfoDto.getResourceType()){
			getVideoPlayPath(resourceInfoDto,playPathBean,request);
			PlayProgressQuery playProgressQuery = new PlayProgressQuery();
			playProgressQuery.setResourceId(resourceId);
			playProgressQuery.setUserId(thisUser.getEntityID());
			UserPlayProgressBean userPlayProgress = playProgressService.findCurrentPlayProgress(playProgressQuery);
			if(null!=userPlayProgress){
				model.addAttribute("lastPlayTime", userPlayProgress.getLastPlayTime());
			}else{
				UserPlayProgressBean newUserPlayProgress = new UserPlayProgressBean();
				newUserPlayProgress.setEditTime(Calendar.getInstance().getTime());
				newUserPlayProgress.setLastPlayTime(0);
				newUserPlayProgress.setResourceId(resourceId);
				newUserPlayProgress.setUserId(thisUser.getEntityID());
				playProgressService.saveCurrentPlayProgress(newUserPlayProgress);
				model.addAttribute("lastPlayTime", 0);
			}
		}
		model.addAttribute("playPathBean", playPathBean);
		return "";
	}
	
	/**
	 * 根据媒体服务器配置填充播放地址
	 * @param resourceInfoDto 资源dto对象
	 * @param playPathBean 返回的播放路径对象 包含请求路径
	 * @param request 当前请求
	 */
	private void getVideoPlayPath(ResourceInfoDto resourceInfoDto,PlayPathBean playPathBean,HttpServletRequest request){
		// Fills playPathBean in place and returns nothing. If there is no media config or the
		// resource location is empty, or the media code matches no branch, the bean is left
		// untouched.
		MultMediaConfigBean mediaConfig = resourceInfoDto.getMediaConfigBean();
		IAuthenticatedUser thisUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");// 当前登录用户
        //1.当媒体服务器不为空的时候
		if(null!=mediaConfig && null!=resourceInfoDto.getResourceLocation() && !resourceInfoDto.getResourceLocation().isEmpty()){
			String mediaParaStr = mediaConfig.getMultMediaConfigParameter();
			// Encryption is switched on only by the presence of a playEncryptPath entry in the
			// parsed parameter map, whatever its value.
			Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
			boolean isEncrypt = false;
			// Passed as the expiry argument to HttpSecurityLinkBuilder in both the video and the
			// AICC branches.
			int expiresTime = 180;
			if(null!=paraMap.get("playEncryptPath")){
				isEncrypt = true;
			}
			String mediaCode = mediaConfig.getMultMediaConfigCode();
			//本地视频
			if ("sjjz_video".equalsIgnoreCase(mediaCode) || "sjjz_localvideo".equalsIgnoreCase(mediaCode)) {
				PlayAddressUtils.findVideoPlayAddress(resourceInfoDto, playPathBean,paraMap);
			    //使用加密
			    if(isEncrypt){
				    // The signed path is built from the bare media path under the encrypt prefix,
				    // so with prefix "enc" and media path "v/a.mp4" it signs "/enc/v/a.mp4", and
				    // the query becomes "v/a.mp4?" followed by the security parameters.
				    String realPath = "/" + paraMap.get("playEncryptPath")+ "/" + playPathBean.getMediaPath();
				    String securityPara = HttpSecurityLinkBuilder.buildSecurityParamStr(request, realPath, expiresTime);
				    playPathBean.setMediaPath(playPathBean.getMediaPath()+"?"+securityPara);
			    }
			    // serverPath 服务器地址不为空的时候 完整的请求路径
			    if(null!=playPathBean.getServerPath()){
			    	// In this branch the security parameters were already appended, so the full
			    	// play path carries them too.
			    	playPathBean.setFullPlayPath(playPathBean.getServerPath() + "/" + playPathBean.getMediaPath());
				}else{
					playPathBean.setFullPlayPath(playPathBean.getMediaPath());
				}
		    } 
			//aicc课件
			else if ("sjjz_oldaicc".equalsIgnoreCase(mediaCode) || "sjjz_serveraicc".equalsIgnoreCase(mediaCode)) {
				//生成aicc_sid (userId--resourceId--auSystemId--随机串)
				String aiccSid = fillAiccSid(thisUser, resourceInfoDto);
				// The resource location must contain a "/": the inimedia step keeps everything
				// before the last slash, so "course1/index.html" gives "course1", and a location
				// with no slash makes substring throw.
				String fileFolder = resourceInfoDto.getResourceLocation();
				PlayAddressUtils.findAiccPlayAddress(resourceInfoDto, playPathBean,paraMap);
				// Query parameters are collected separately and written into mediaPath only at the
				// end, because the encryption and fullPlayPath steps below need the bare media
				// path.
				StringBuffer mediaPath = new StringBuffer(playPathBean.getMediaPath());
				String requestPath = request.getRequestURI();
				String requestAllPath = request.getRequestURL().toString();
				mediaPath.append("?aicc_sid="+aiccSid);
				//1.aicc_url=[课件向AICC发送指令的页面地址]
				//配置了coursePlayPath时以其为服务器路径
				if(PropertyUtil.objectNotEmpty(paraMap.get("coursePlayPath"))){
					// With coursePlayPath "srv/play/index" and request URI
					// "/ctx/user/courselearninig/palyresource", netPath is "srv/play" and the
					// callback becomes "srv/play/ctx/user/courselearninig/infoBackFromAICC.json";
					// both strings need a slash or substring throws.
					String netPath = paraMap.get("coursePlayPath").substring(0, paraMap.get("coursePlayPath").lastIndexOf("/"));
					mediaPath.append("&aicc_url="+netPath+requestPath.substring(0, requestPath.lastIndexOf("/"))+"/infoBackFromAICC.json");
				}
				//否则使用当前请求地址
				else{
					// Drops the last segment of the current request URL, so the callback points to
					// infoBackFromAICC in this controller's mapping, next to the handler that
					// rendered the page.
					mediaPath.append("&aicc_url="+ requestAllPath.substring(0, requestAllPath.lastIndexOf("/")) + "/infoBackFromAICC.json");
				}
				//2.inimedia=[课件播放页的URL或路径]
				if(null!=paraMap.get("playAddress")){
					// playAddress takes priority; if it is absent, mediaplayAddress is used, and
					// when that is also absent the literal "null" is concatenated.
					mediaPath.append("&inimedia=" + paraMap.get("playAddress") + "/" + fileFolder.substring(0, fileFolder.lastIndexOf("/")));
				}else{
					mediaPath.append("&inimedia=" + paraMap.get("mediaplayAddress") + "/" + fileFolder.substring(0, fileFolder.lastIndexOf("/")));
				}
			    //使用加密
			    if(isEncrypt){
				    String realPath = "/" + paraMap.get("playEncryptPath")+ "/" + playPathBean.getMediaPath();
				    String securityPara = HttpSecurityLinkBuilder.buildSecurityParamStr(request, realPath, expiresTime);
				    // Here the signature goes after the aicc_sid, aicc_url and inimedia parameters
				    // with "&", because the query already started with "?aicc_sid=".
				    mediaPath.append("&"+securityPara);
			    }
			    if(null!=playPathBean.getServerPath()){
			    	// fullPlayPath is built from the media path before the AICC query is attached,
			    	// so only mediaPath, set next, carries the launch parameters.
			    	playPathBean.setFullPlayPath(playPathBean.getServerPath() + "/" + playPathBean.getMediaPath());
				}else{
					playPathBean.setFullPlayPath(playPathBean.getMediaPath());
				}
			    //设置最终访问的路径
			    playPathBean.setMediaPath(mediaPath.toString());
			}
			//qcloud腾讯云
			else if ("sjjz_qcloud".equals(mediaCode)) {
				// This code is compared case-sensitively, unlike the two branches above, so
				// "SJJZ_QCLOUD" matches none of the branches.
				PlayAddressUtils.findQCloudPlayAddress(resourceInfoDto, playPathBean,paraMap);
				if(null!=playPathBean.getServerPath()){
					playPathBean.setFullPlayPath(playPathBean.getServerPath() + "/" + playPathBean.getMediaPath());
				}else{
					playPathBean.setFullPlayPath(playPathBean.getMediaPath());
				}
			}
		}
	}
	
	/**
	 * 生成aiccSid(userId--resourceId--auSystemId--随机串)
	 * @param thisUser
	 * @param resourceInfoDto
	 * @return
	 */
	private String fillAiccSid(IAuthenticatedUser thisUser, ResourceInfoDto resourceInfoDto){
		// With user "u1", resource "r1", AU "au1" the result looks like "u1--r1--au1--k3z9q"; a
		// missing user or AU leaves an empty slot, e.g. "--r1----k3z9q", so the fields always sit
		// in the same positions when process splits on "--".
		StringBuffer aicc_sid = new StringBuffer();
		if(null!=thisUser && null!=thisUser.getEntityID()){
			aicc_sid.append(thisUser.getEntityID());
		}else{
			aicc_sid.append("");
		}
		aicc_sid.append("--"+resourceInfoDto.getResourceId());
		List<AiccAuSysInfoEntity> auList = aiccResourceService.findAICCAuByResourceId(resourceInfoDto.getResourceId());
		if(null!=auList && !auList.isEmpty()){
			// Only the first AU of the resource is used; any others are ignored in the session id.
			aicc_sid.append("--"+auList.get(0).getAuSystemId());
		}else{
			aicc_sid.append("--");
		}
		aicc_sid.append("--"+StringUtil.getRandomString(5));
		return aicc_sid.toString();
	}
	
	
	//=============================AICC功能开始(课件返回请求路径)===============================
	/**
	 * 接收aicc课件回传的请求
	 * @param model
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@ModuleOperating(needAuth = false)
	@RequestMapping("/infoBackFromAICC")
	public void infoBackFromAICC(Model model,HttpServletRequest request,HttpServletResponse response) throws IOException{
		// Marked needAuth=false and does not read the login session; user and resource come only
		// from the session_id the courseware sends.
		RespData respData = process(request, response);
		sendData(request, response, respData);
	}
	
	/**
	 * 处理aicc请求并生成返回数据
	 * @param request
	 * @param response
	 * @return
	 * @throws IOException
	 */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private RespData process(HttpServletRequest request, HttpServletResponse response) throws IOException{
    	//处理aicc传过来的单据
        Map filteredMap = getParameters(request, response);
        String command = (String) filteredMap.get("command");
        //解析session_id得到userId+resourseId
        String all = (String) filteredMap.getOrDefault("session_id", "");
        String aiccSessionId = "";
        String[] allDatas = all.split("--");
        // Keeps only the first four "--" fields when more are present: "u1--r1--au1--k3z9q--x"
        // becomes "u1--r1--au1--k3z9q". With four or fewer fields the id is used as sent.
        if (allDatas.length>4) {
        	aiccSessionId = allDatas[0] + "--" + allDatas[1]+ "--" + allDatas[2]+ "--" + allDatas[3]; 
		}else{
			aiccSessionId = all;
		}
        String[] items = aiccSessionId.split("--");
        String userId = items[0];
        String resourseId = items.length > 1 ? items[1] : "";
        Object aiccData = filteredMap.get("aicc_data");
        String aiccDataStr = "";
        if (aiccData!=null) {
        	//处理字符格式
        	aiccDataStr = URLDecoder.decode((String) filteredMap.get("aicc_data"), "GBK");
		}else{
			aiccDataStr = "";
		}
        RespData respData = null;
        try {
            // A null command throws inside this try and lands in the catch, so it gets the error
            // reply instead of an exception. Any command other than getparam or putparam is
            // handled as exitau.
            if (command.equalsIgnoreCase("getparam")) {
            	respData = aiccResourceService.makeGetParamRespData(userId, resourseId, aiccSessionId);
            }
            else if (command.equalsIgnoreCase("putparam")) {
            	respData = aiccResourceService.makePutParamRespData(userId, resourseId, aiccSessionId, aiccDataStr);
            }
            else {//exitau
            	respData = aiccResourceService.makeExitAURespData(userId, resourseId, aiccSessionId);
            }
        }catch (Exception e1) {
            e1.printStackTrace();
            respData = new RespData();
            // Every failure from the service calls is reported to the courseware as an invalid
            // session, whatever the actual cause was.
            respData.setReturnValue("error=3\r\nerror_text=Invalid Session ID");
        }
        return respData;
    }
    
    /**
     * Chooses between reading parameters from the request and reading a serialized AiccParameter
     * from the body; sendData uses the same flag to pick the reply format.
     */
    private boolean isRelay = false;
    
	/**
	 * 读取aicc传过来的参数
	 * @param request
	 * @param response
	 * @return
	 */
	private Map getParameters(HttpServletRequest request, HttpServletResponse response) {
		// Only the five AICC fields are copied, under lowercase keys; other parameters are
		// dropped.
		Map filteredMap = new HashMap();
		if (isRelay) {
			ObjectInputStream in = null;
			try {
				in = new ObjectInputStream(request.getInputStream());
				AiccParameter aiccParam = null;
				try {
					aiccParam = (AiccParameter) in.readObject();
					if (aiccParam != null) {
						filteredMap.put("command", aiccParam.getCommand());
						filteredMap.put("session_id", aiccParam.getSessionId());
						filteredMap.put("version", aiccParam.getVersion());
						filteredMap.put("au_password", aiccParam.getAuPassword());
						filteredMap.put("aicc_data", aiccParam.getAiccData());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(in!=null){
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Enumeration e = request.getParameterNames();
			while (e.hasMoreElements()) {
				String paramName = (String) e.nextElement();
				if (paramName != null) {
					// Names are matched case-insensitively, since courseware may send "Command" or
					// "SESSION_ID"; if one name arrives in several casings, the last one
					// enumerated wins.
					if (paramName.toLowerCase().equals("command")) {
						filteredMap.put("command", request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("session_id")) {
						filteredMap.put("session_id", request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("version")){
						filteredMap.put("version", request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("au_password")){
						filteredMap.put("au_password", request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("aicc_data")){
						filteredMap.put("aicc_data", request.getParameter(paramName));
					}
				}
			}
		}
		return filteredMap;
	}

	/**
	 * 向aicc课件返回数据
	 * @param request
	 * @param response
	 * @param data
	 * @throws IOException
	 */
	private void sendData(HttpServletRequest request, HttpServletResponse response, RespData data) throws IOException {
		// 课件以普通参数请求时按文本返回
		if (!isRelay) {
			// Plain-parameter callers get the service's return value as GBK text, e.g.
			// "error=3\r\nerror_text=Invalid Session ID" after a failure.
			response.setContentType("text/plain;charset=GBK");
			response.getWriter().write(data.getReturnValue());
			return;
		}
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(response.getOutputStream());
			out.writeObject(data.getReturnValue());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(out!=null){
				try{
					out.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
	}
	//=============================AICC功能结束===============================
}
