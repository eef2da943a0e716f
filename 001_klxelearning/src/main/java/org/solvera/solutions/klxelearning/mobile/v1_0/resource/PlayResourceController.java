/*
 * Serves the mobile player's playback requests; each public handler does nothing unless the
 * session holds an authenticated user under the login attribute. Opening a course picks the unit
 * and resource to play, loads or creates the saved play position, builds a play URL and copies
 * course details into a CourseBean for the model. Online playback is reported in two calls: the
 * add call creates a play-detail and a learn-info record and returns their ids, which the client
 * must send back to the update call to close the play detail, update scores and add a learn
 * record. The offline handler runs both steps at once for each reported item, and a separate
 * handler stores the last play position.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.resource;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playdetailinfo.service.IPlayDetailInfoService;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
import org.solvera.components.gtresource.playinfouser.utils.PlayInfoUserUtils;
import org.solvera.components.gtresource.resource.bean.PlayPathBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.service.IPlayProgressService;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.PlayAddressUtils;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.server.nginx.HttpSecurityLinkBuilder;
import org.solvera.solutions.klxelearning.mobile.v1_0.course.bean.CourseBean;
import org.solvera.solutions.klxelearning.utils.CourseUnitUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller(value = "org.solvera.solutions.klxelearning.mobile.v1_0.resource.PlayResourceController")
@RequestMapping(value = "/play/mobile/playdetail")
public class PlayResourceController {

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
    private ICourseService courseService;

    /**
     * Stores learn-info records and learn records, and finds the user's last learned unit in a
     * course.
     */
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
    private ILearnInfoService learnInfoService;

    /**
     * Passed with unitLearninfoService to CourseUnitUtils to build the course's unit list when
     * choosing what to play.
     */
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
    private IUnitService unitService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
    private IUnitLearninfoService unitLearninfoService;

    /**
     * Reads and writes the per-user, per-resource last play position used as the player's start
     * time.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtresource.userplayprogress.service.imp.PlayProgressService")
    private IPlayProgressService playProgressService;

    /**
     * Creates, finds and updates play-detail records; the stored start time is what play length is
     * measured from.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtresource.playdetailinfo.service.impl.PlayDetailInfoServiceImpl")
    private IPlayDetailInfoService playDetailInfoService;

    /**
     * Used with resourceService by PlayInfoUserUtils to update the user's score after a play
     * detail is closed.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtresource.playinfouser.service.impl.PlayInfoUserServiceImpl")
    private IPlayInfoUserService playInfoUserService;

    /**
     * Also supplies the media resource info that play URLs are built from.
     */
    @Resource
    @Qualifier("org.solvera.components.gtresource.resource.service.imp.ResourceService")
    private IResourceService resourceService;

    /**
     * APP树枝节点的操作
     *    根据courseId查询课程总表返回courseBean
     *    unitId或resourceId为空时显示上次播放的节点，没有播放记录则显示第一个有资源的节点
     */
    @RequestMapping(value = "/initPlayInfo" , method = RequestMethod.POST)
    public String initPlayInfo(@RequestParam("courseId") String courseId,@RequestParam("unitId") String unitId, @RequestParam("resourceId") String resourceId,
                               Model model, HttpServletRequest request) throws Exception{
        // With no user in the session nothing is added to the model and only the empty view name
        // is returned.
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        if (null != thisUser) {
            // The request's unitId and resourceId only seed the bean; the helpers below replace
            // them when either is empty.
            CourseBean courseBean = new CourseBean();
            courseBean.setId(courseId);
            courseBean.setLastUnitId(unitId);
            courseBean.setResourceId(resourceId);
            //确定要播放的节点及其资源
            getLastPlayUnitId(courseBean,thisUser);
            getLastPlayTime(courseBean, thisUser);
            fillPlayPath(courseBean, request);
            //获得课程信息
            CourseQuery courseQuery = new CourseQuery();
            courseQuery.setQueryCourseId(courseId);
            CourseSolution courseSolution = courseService.getCourseSolution(courseQuery);
            // Keys match CourseBean properties such as id and description; values name the course
            // solution fields they are filled from.
            Map<String, String> objMap = new HashMap<String, String>();
            objMap.put("id", "courseId");
            objMap.put("title", "courseName");
            objMap.put("description", "description");
            objMap.put("image", "defaultImageId");
            objMap.put("joinNum", "studyCount");
            objMap.put("classifyId", "classifyId");
            BeanTransforUtil.transforObject(courseSolution, courseBean, objMap, false,
                    courseBean.getClass());

            if (PropertyUtil.objectNotEmpty(courseBean.getDescription())) {
                // Newlines become HTML breaks so the description keeps its line layout when
                // rendered, e.g. "a\nb" becomes "a<br/>b".
                courseBean.setDescription(courseBean.getDescription().replaceAll("\n", "<br/>"));
            }

            // Added without a name, so Spring stores it under the name courseBean derived from its
            // class.
            model.addAttribute(courseBean);
        }
        return "";
    }

    /**
     * 本地播放视频时的上报行为，记录上报的学习详情和播放详情
     * @param offLinePara 需要上报的完整学习进度
     */
    @RequestMapping(value = "/offLineAddPlayLearnInfo"  ,method = RequestMethod.POST)
    public String offLineAddPlayLearnInfo(@RequestParam("offLinePara") String offLinePara, Model model, HttpServletRequest request) throws Exception {
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        if (null != thisUser) {
            // offLinePara must be a JSON object with a data array; a missing key throws a
            // JSONException and a non-numeric sourceType or playLength throws a
            // NumberFormatException, after earlier elements have already been saved.
            JSONObject objs = new JSONObject(offLinePara);
            JSONArray jsonArr = objs.getJSONArray("data");
            int j = jsonArr.length();
            for(int i=0;i<j;i++){
                JSONObject jsonObj= jsonArr.getJSONObject(i);
                String courseId = jsonObj.getString("courseId");
                String unitId = jsonObj.getString("unitId");
                String resourceId = jsonObj.getString("resourceId");
                Integer sourceType = Integer.parseInt(jsonObj.getString("sourceType"));
                Integer playLength = Integer.parseInt(jsonObj.getString("playLength"));
                // Any empty value aborts the rest of the batch with an exception that lists all
                // five values.
                if (!PropertyUtil.objectNotEmpty(unitId) || !PropertyUtil.objectNotEmpty(resourceId) || !PropertyUtil.objectNotEmpty(sourceType)
                        || !PropertyUtil.objectNotEmpty(courseId) || !PropertyUtil.objectNotEmpty(playLength)) {
                    throw new Exception("some of the parameter is null." + "UnitId is " + unitId + "," + "CourseId is " + courseId + "," + "ResourceId is " + resourceId + ","
                            + "sourceType is " + sourceType + "," + "playLength is " + playLength);
                }
                //学习详情的校验完毕，直接保存学习详情
                PlayDetailInfoBean playDetailInfo = new PlayDetailInfoBean();
                playDetailInfo.setOrgId(unitId);
                playDetailInfo.setResourceId(resourceId);
                playDetailInfo.setUserId(thisUser.getEntityID());
                //开始时间按上报的播放时长往前推，更新时算出的时长即为上报的时长
                playDetailInfo.setPlayStartTime(new Date(System.currentTimeMillis() - playLength * 1000L));
                playDetailInfo.setPlayEndTime(Calendar.getInstance().getTime());
                //默认是移动端
                playDetailInfo.setTerminal(2);
                playDetailInfo.setPlayLength(playLength);
                // The returned bean, not the local one, supplies the play-detail id passed to the
                // update below.
                PlayDetailInfoBean playDetailInfoBean = playDetailInfoService.addPlayDetailInfo(playDetailInfo);

                //添加学习信息的记录
                LearnInfo learnInfo = new LearnInfo();
                learnInfo.setUnitId(unitId);
                learnInfo.setCourseId(courseId);
                learnInfo.setResourceId(resourceId);
                learnInfo.setSourceType(sourceType);
                learnInfo.setPlayLength(playLength);
                //TODO 终端类型的确认
                learnInfo.setTerminal(2);
                learnInfo.setUserId(thisUser.getEntityID());
                // learnInfoId is read from this same object afterwards, so it has to be set on it
                // by the add call.
                learnInfoService.addLearnInfo(learnInfo);
                //添加学习详情，并修改学习成绩
                updatePlayLearnInfo(courseId, unitId, resourceId, learnInfo.getLearnInfoId(), playDetailInfoBean.getPlayDetailId(), model, request);
            }
        }
        return  "";
    }


    /**
     * 记录上报的学习详情和播放详情
     */
    @RequestMapping(value = "/addPlayLearnInfo"  ,method = RequestMethod.POST)
    public String addPlayLearnInfo(@RequestParam("courseId") String courseId,@RequestParam("unitId") String unitId, @RequestParam("resourceId") String resourceId, @RequestParam("sourceType") Integer sourceType,Model model,
                                   HttpServletRequest request) throws Exception{
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        if (null != thisUser) {
            PlayDetailInfoBean playDetailInfo = new PlayDetailInfoBean();
            playDetailInfo.setOrgId(unitId);
            playDetailInfo.setResourceId(resourceId);
            playDetailInfo.setUserId(thisUser.getEntityID());
            // Only the start time is set; end time and length are filled later by the update
            // handler, which measures from this start.
            playDetailInfo.setPlayStartTime(Calendar.getInstance().getTime());
            //默认是移动端
            playDetailInfo.setTerminal(2);
            PlayDetailInfoBean playDetailInfoBean = playDetailInfoService.addPlayDetailInfo(playDetailInfo);
            // The client must send this id back as playSerialNumId to the update handler.
            model.addAttribute("playSerialNumId",playDetailInfoBean.getPlayDetailId());
            //添加学习信息的记录
            LearnInfo learnInfo = new LearnInfo();
            learnInfo.setUnitId(unitId);
            learnInfo.setCourseId(courseId);
            learnInfo.setResourceId(resourceId);
            learnInfo.setSourceType(sourceType);
            //TODO 终端类型的确认
            learnInfo.setTerminal(2);
            learnInfo.setUserId(thisUser.getEntityID());
            learnInfoService.addLearnInfo(learnInfo);
            // Sent back by the client as learnSerialNumId; with no session user neither id reaches
            // the model.
            model.addAttribute("learnSerialNumId",learnInfo.getLearnInfoId());
        }
        return  "";
    }

    /**
     * 更新上报的学习详情和播放详情
     */
    @RequestMapping(value = "/updatePlayLearnInfo"  ,method = RequestMethod.POST)
    public String updatePlayLearnInfo(@RequestParam("courseId") String courseId,@RequestParam("unitId") String unitId,
                                      @RequestParam("resourceId") String resourceId,  @RequestParam("learnSerialNumId") Integer learnSerialNumId,
                                      @RequestParam("playSerialNumId") Integer playSerialNumId, Model model, HttpServletRequest request) throws Exception{
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        if (null != thisUser) {
            //添加或更新学习播放详情
            PlayDetailInfoBean playDetailInfo = new PlayDetailInfoBean();
            playDetailInfo.setOrgId(unitId);
            playDetailInfo.setResourceId(resourceId);
            playDetailInfo.setPlayDetailId(playSerialNumId);
            // Must run before the score update so the bean passed to it already carries user, end
            // time and length.
            modifyPlayDetailInfo(playDetailInfo,thisUser);
            //修改学习成绩
            PlayInfoUserUtils.modifyPlayInfoUser(resourceService,playInfoUserService,playDetailInfo);

            LearninfoBean learninfoBean = new LearninfoBean();
            learninfoBean.setLearnInfoId(learnSerialNumId);
            learninfoBean.setUnitId(unitId);
            learninfoBean.setCourseId(courseId);
            learninfoBean.setResourceId(resourceId);
            learninfoBean.setUserId(thisUser.getEntityID());

            // Ties the learn record to the learn-info record created by the add handler or by the
            // offline loop.
            learnInfoService.addLearnRecord(learninfoBean);
        }
        return  "";
    }

    /**
     * 记录最后播放时长
     */
    @RequestMapping(value = "/updatePlayResourceTime" , method = RequestMethod.POST)
    public String updatePlayResourceTime(Model model, HttpServletRequest request,
                                         @RequestParam("resourceId") String resourceId,
                                         @RequestParam("lastPlayTime") Integer lastPlayTime) {
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // Both a session user and a non-null resourceId are needed; otherwise nothing is stored.
        if (null != thisUser && null != resourceId) {
            PlayProgressQuery playProgressQuery = new PlayProgressQuery();
            playProgressQuery.setResourceId(resourceId);
            playProgressQuery.setUserId(thisUser.getEntityID());
            //更新播放进度
            UserPlayProgressBean userPlayProgress = playProgressService.findCurrentPlayProgress(playProgressQuery);
            // With no stored progress a row is created; otherwise the found row's position and
            // edit time are overwritten.
            if (null == userPlayProgress) {
                //没有播放进度时新建一条
                UserPlayProgressBean newUserPlayProgress = new UserPlayProgressBean();
                newUserPlayProgress.setEditTime(Calendar.getInstance().getTime());
                newUserPlayProgress.setLastPlayTime(lastPlayTime);
                newUserPlayProgress.setResourceId(resourceId);
                newUserPlayProgress.setUserId(thisUser.getEntityID());
                playProgressService.saveCurrentPlayProgress(newUserPlayProgress);
                // Returns early so the new row is not also passed to the modify call.
                return "";
            }
            userPlayProgress.setEditTime(Calendar.getInstance().getTime());
            userPlayProgress.setLastPlayTime(lastPlayTime);
            playProgressService.modifyCurrentPlayProgress(userPlayProgress);
        }
        return "";
    }


    /**
     * 修改学习详情的内容，记录不存在时新增
     */
    private void modifyPlayDetailInfo(PlayDetailInfoBean playDetailInfo, IAuthenticatedUser thisUser) {
        // One timestamp serves as end time and as the end of the length calculation so both agree.
        Date currentTime = Calendar.getInstance().getTime();
        playDetailInfo.setPlayEndTime(currentTime);
        playDetailInfo.setUserId(thisUser.getEntityID());
        // The integer id is turned into a string by concatenation for the lookup.
        PlayDetailInfoBean dbPlayDetailInfo = playDetailInfoService.findPlayDetailInfoById(playDetailInfo.getPlayDetailId() + "");
        if (null == dbPlayDetailInfo) {
            // With no stored record a new one is added that starts now with length 0.
            playDetailInfo.setPlayStartTime(Calendar.getInstance().getTime());
            playDetailInfo.setPlayLength(0);
            playDetailInfoService.addPlayDetailInfo(playDetailInfo);
        } else {
            //计算当前记录中一次学习的播放时长，单位是秒
            int currentPlayLength = (int) ((currentTime.getTime() - dbPlayDetailInfo.getPlayStartTime().getTime()) / 1000);
            playDetailInfo.setPlayLength(currentPlayLength);
            playDetailInfoService.updatePlayDetailInfo(playDetailInfo);
        }
    }

    /**
     * 根据资源的id填充课程播放地址
     */
    private void fillPlayPath(CourseBean courseBean, HttpServletRequest request) {
        // Does nothing when no resource was chosen, leaving url unset.
        if (PropertyUtil.objectNotEmpty(courseBean.getResourceId())) {
            ResourceInfoDto resourceInfoDto = resourceService.findMediaResourceInfoById(courseBean.getResourceId());
            PlayPathBean playPathBean = new PlayPathBean();
            // A resource without a type gets no play path.
            if (null != resourceInfoDto && null != resourceInfoDto.getResourceType()) {
                // 视频播放
                getVideoPlayPath(resourceInfoDto, playPathBean, request);
            }
            // url is only set when a path was built; media codes other than the video and cloud
            // codes leave it unset.
            if (PropertyUtil.objectNotEmpty(playPathBean.getFullPlayPath())) {
                courseBean.setUrl(playPathBean.getFullPlayPath());
            }
        }
    }

    /**
     * 根据当前播放的课程节点信息填充课程的播放时间，没有播放进度时新建一条
     */
    private void getLastPlayTime(CourseBean courseBean, IAuthenticatedUser thisUser) {
        //查询数据返回播放时间
        if (PropertyUtil.objectNotEmpty(courseBean.getResourceId()) && PropertyUtil.objectNotEmpty(thisUser)) {
            // On first play a progress row with position 0 is saved, so later position reports
            // modify it instead of creating one.
            PlayProgressQuery playProgressQuery = new PlayProgressQuery();
            playProgressQuery.setResourceId(courseBean.getResourceId());
            playProgressQuery.setUserId(thisUser.getEntityID());
            UserPlayProgressBean userPlayProgress = playProgressService.findCurrentPlayProgress(playProgressQuery);
            if(null != userPlayProgress){
                courseBean.setStart_time(userPlayProgress.getLastPlayTime());
            }else {
                UserPlayProgressBean newUserPlayProgress = new UserPlayProgressBean();
                newUserPlayProgress.setEditTime(Calendar.getInstance().getTime());
                newUserPlayProgress.setLastPlayTime(0);
                newUserPlayProgress.setResourceId(courseBean.getResourceId());
                newUserPlayProgress.setUserId(thisUser.getEntityID());
                playProgressService.saveCurrentPlayProgress(newUserPlayProgress);
                courseBean.setStart_time(0);
            }
        }
    }
    /**
     *
     * <p>Description: 确定要播放的节点</p>
     *    1.已传入节点和资源时直接使用
     *    2.否则取用户在该课程中的学习记录所在节点
     *    3.如果没有学习记录，则取第一个有资源的节点
     */
    private void getLastPlayUnitId(CourseBean courseBean,IAuthenticatedUser thisUser) throws Exception{
        //查询最后播放的节点信息
        String lastPlayUnitId = null;
        LearninfoUserBean oldLearninfoUser = new LearninfoUserBean();
        oldLearninfoUser.setCourseId(courseBean.getId());
        oldLearninfoUser.setUserId(thisUser.getEntityID());
        // The stored learn record is used when either unitId or resourceId is missing; only when
        // both were passed is the request's unit kept as is.
        if(!PropertyUtil.objectNotEmpty(courseBean.getLastUnitId()) || !PropertyUtil.objectNotEmpty(courseBean.getResourceId())){
            LearninfoUserBean learninfoUserBean = learnInfoService.findSingleLearninfoUser(oldLearninfoUser);
            if(null != learninfoUserBean){
                // Stays null when the user has no learn record in this course.
                lastPlayUnitId = learninfoUserBean.getUnitId();
            }
            // Units are walked in the order this list returns them, and a unit's entityId serves
            // as its resource id.
            List<Unit> unitList = CourseUnitUtils.fillNewCourseUnit(unitService, courseBean.getId(), thisUser, unitLearninfoService);
            for (Unit oldUnit : unitList) {
                // With a known last unit, only the unit with that id supplies the resource; if
                // none matches, resourceId keeps the request's value while the unit id still
                // changes.
                if (PropertyUtil.objectNotEmpty(lastPlayUnitId)) {
                    //已有学习记录的节点时，只需找到该节点对应的resourceId
                    if(lastPlayUnitId.equals(oldUnit.getUnitId())){
                        courseBean.setResourceId(oldUnit.getEntityId());
                        break;
                    }
                }else {
                    // Without a record the first unit with a non-empty entityId wins; e.g. units A
                    // (no entity) then B (entity r1) give unit B and resource r1.
                    if(PropertyUtil.objectNotEmpty(oldUnit.getEntityId())){
                        lastPlayUnitId = oldUnit.getUnitId();
                        courseBean.setResourceId(oldUnit.getEntityId());
                        break;
                    }
                }
            }
        }else {
            lastPlayUnitId = courseBean.getLastUnitId();
        }
        // If no unit qualifies this stores null, even when the request passed a unitId.
        courseBean.setLastUnitId(lastPlayUnitId);
    }





    /**
     * Fills playPathBean from the resource's media configuration; with no config or an empty
     * resource location the bean is left untouched.
     */
    private void getVideoPlayPath(ResourceInfoDto resourceInfoDto, PlayPathBean playPathBean, HttpServletRequest request) {
        MultMediaConfigBean mediaConfig = resourceInfoDto.getMediaConfigBean();
        if (null != mediaConfig && null != resourceInfoDto.getResourceLocation() && !resourceInfoDto.getResourceLocation().isEmpty()) {
            String mediaParaStr = mediaConfig.getMultMediaConfigParameter();
            // Merely having a playEncryptPath entry in these parameters turns on link signing.
            Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
            boolean isEncrypt = false;
            // Lifetime handed to the link builder when the link is signed.
            int expiresTime = 180;
            if (null != paraMap.get("playEncryptPath")) {
                isEncrypt = true;
            }
            String mediaCode = mediaConfig.getMultMediaConfigCode();
            // The two local video codes are compared ignoring case; the cloud code must match
            // exactly.
            if ("sjjz_video".equalsIgnoreCase(mediaCode) || "sjjz_localvideo".equalsIgnoreCase(mediaCode)) {
                // 视频
                PlayAddressUtils.findVideoPlayAddress(resourceInfoDto, playPathBean, paraMap);
                // 如果需要加密
                if (isEncrypt) {
                    // Prefix enc and media path a/b.mp4 give /enc/a/b.mp4; the resulting query
                    // string is appended to the media path only, not the server path.
                    String realPath = "/" + paraMap.get("playEncryptPath") + "/" + playPathBean.getMediaPath();
                    String securityPara = HttpSecurityLinkBuilder.buildSecurityParamStr(request, realPath, expiresTime);
                    playPathBean.setMediaPath(playPathBean.getMediaPath() + "?" + securityPara);
                }
                // Full path is server path, a slash and media path, or the media path alone when
                // no server path was set.
                if (null != playPathBean.getServerPath()) {
                    playPathBean.setFullPlayPath(playPathBean.getServerPath() + "/" + playPathBean.getMediaPath());
                } else {
                    playPathBean.setFullPlayPath(playPathBean.getMediaPath());
                }
            } else if ("sjjz_qcloud".equals(mediaCode)) {
                // 腾讯云视频
                PlayAddressUtils.findQCloudPlayAddress(resourceInfoDto, playPathBean, paraMap);
                // Cloud paths are never signed but are joined the same way.
                if (null != playPathBean.getServerPath()) {
                    playPathBean.setFullPlayPath(playPathBean.getServerPath() + "/" + playPathBean.getMediaPath());
                } else {
                    playPathBean.setFullPlayPath(playPathBean.getMediaPath());
                }
            }
        }
    }

}
