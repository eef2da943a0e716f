/*
 * Serves the portal course library: the classified course list, course detail pages, the learner's
 * own courses and learning progress, and the recording of learning activity. Listing and detail
 * requests read the "COURSE" classify tree from ClassifyCacheService and mark nodes as selected or
 * build a breadcrumb from them before passing the results to the view through the Model. Course,
 * unit and learning data come from the injected services; the logged-in user is read from the
 * session attribute "LOGIN_PLUGIN_SESSION_NAME" and written into queries and records as the user
 * id. In findCourseLibrary, clearSelectClassifyList must run before selectedClassfy so that only
 * this request's selection stays marked.
 */
package org.solvera.solutions.klxelearning.web.course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.GoTo;
import org.solvera.solutions.klxelearning.utils.CourseUnitUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.web.course.CourseLibraryController")
@RequestMapping(value = "/portal/courselibrary")
public class CourseLibraryController {

    public static final String PAGE_BASE_PATH = "course/";
    /**
     * Each service is injected by its qualifier, which must match the implementation's bean name,
     * or the context fails to wire this controller.
     */
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
    private ICourseService courseService;

    @Autowired
    @Qualifier("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
    private ClassifyCacheService classifyCacheService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
    private IUnitService unitService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
    private ILearnInfoService learnInfoService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
    private IUserCourseService usercourseService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
    private IUnitLearninfoService unitLearninfoService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /**
     * 打开课程库页面
     */
    @RequestMapping(value = "/toCourseLibrary")
    public String toCourseLibrary() {
        // Both page openers only render a fixed template; any data the page needs comes from
        // separate calls to the endpoints below.
        return new GoTo(this).sendPage("courseLibrary.ftl");

    }

    /**
     * 打开课程详情页面
     */
    @RequestMapping(value = "/toDetail")
    public String toDetail() {
        return new GoTo(this).sendPage("syllabus-particulars-01.ftl");
    }

    /**
     * 面向门户-课程库页面显示
     */
    @RequestMapping(value = "/findCourseLibrary")
    public String findCourseLibrary(Model model, CourseQuery courseQuery) throws Exception {
        // 根据分类类型code,取出顶级分类树结构
        List<ClassifyDto> classifyList = classifyCacheService.findClaTreeByClaTypeCode("COURSE");
        // 清除分类树选中状态
        clearSelectClassifyList(classifyList);

        // 将查询的分类id，选中标记为选中；将路径上的分类标记为选中
        selectedClassfy(classifyList.get(0).getChildren(), courseQuery);
        // 向页面传递分类树
        model.addAttribute("classifyList", classifyList.get(0).getChildren());
        // 课程查询，向页面传递结果
        courseQuery.setPageSize(9);
        // By this point selectedClassfy has set the classify name and, for a node with children,
        // the full id list of its subtree. The page size is forced to 9 whatever the client sent.
        List<Course> courseList = courseService.portalListCourseByPage(courseQuery);
        model.addAttribute("courseList", courseList);

        // The query goes back to the view so the page can show the resolved classify name and the
        // paging state.
        model.addAttribute("courseQuery", courseQuery);
        return "";
    }

    // 清除分类树选中状态
    private void clearSelectClassifyList(List<ClassifyDto> list) {
        // Walks the tree depth first and clears the mark on every node at every level.
        for (ClassifyDto classifyDto : list) {
            classifyDto.setSelected(null);
            if (PropertyUtil.objectNotEmpty(classifyDto.getChildren())) {
                clearSelectClassifyList(classifyDto.getChildren());
            }
        }
    }

    /**
     * 加载导航到上级分类
     */
    @RequestMapping(value = "/findClassifyNav")
    public String findClassifyNav(Model model, String classifyId) throws Exception {
        // Delegates to the private overload, which builds the breadcrumb from the root down to the
        // given classify.
        model.addAttribute("classifyNav", this.findClassifyNav(classifyId));
        return "";
    }

    // 将查询过滤条件中的classifyid显示到分类树中选中
    private String selectedClassfy(List<ClassifyDto> classifyTree, CourseQuery courseQuery) throws Exception {
        // Stays empty when no classify id was queried or no node in this subtree matches. Callers
        // use the empty path to tell "not found here".
        String treePath = "";
        if (PropertyUtil.objectNotEmpty(courseQuery.getQueryClassifyId())) {
            for (ClassifyDto tempClassifyDto : classifyTree) {
                // Match found: mark it and record its name on the query so the page can show the
                // current filter.
                if (courseQuery.getQueryClassifyId().equals(tempClassifyDto.getClassifyId())) {
                    tempClassifyDto.setSelected("selected");
                    courseQuery.setQueryClassifyName(tempClassifyDto.getClassifyName());
                    treePath = tempClassifyDto.getTreePath();
                    // 当前分类有子分类，将所有子分类id及当前分类id放入查询条件中
                    if (PropertyUtil.objectNotEmpty(tempClassifyDto.getChildren())) {
                        // The subtree ids are collected first and the matched id is appended last.
                        // For A with children B (child C) and D, the list is [B, C, D, A], so
                        // courses in any descendant classify are found.
                        List<String> queryClassifyIdsList = tempSetQueryClassifyIds(tempClassifyDto.getChildren(), null);
                        queryClassifyIdsList.add(tempClassifyDto.getClassifyId());
                        courseQuery.setQueryClassifyIds(queryClassifyIdsList.toArray(new String[queryClassifyIdsList.size()]));
                    }
                    // Stops at the first match, so only one branch of the tree is ever marked.
                    return treePath;
                } else {
                    if (PropertyUtil.objectNotEmpty(tempClassifyDto.getChildren())) {
                        // Searches the child's subtree; any path it returns comes from the matched
                        // descendant.
                        treePath = selectedClassfy(tempClassifyDto.getChildren(), courseQuery);
                        // If the returned path contains this node's id, the node lies on the route
                        // to the match and is marked too. The marking happens as the recursion
                        // unwinds, so each ancestor up to the top of the list is selected.
                        if (treePath.indexOf(tempClassifyDto.getClassifyId()) != -1) {
                            tempClassifyDto.setSelected("selected");
                            return treePath;
                        }
                    }
                }
            }
        }
        // Reached when the id is empty or nothing matched, with treePath still "", or with the
        // path of the last child subtree searched when no ancestor contained it.
        return treePath;
    }

    /**
     * 递归收集所有子分类id，作为查询条件
     */
    @Deprecated
    private List<String> tempSetQueryClassifyIds(List<ClassifyDto> classifyList, List<String> queryClassifyIdsList) throws Exception {
        // The top call passes null, so the list is created here and the same list is then shared
        // by every recursive call.
        if (!PropertyUtil.objectNotEmpty(queryClassifyIdsList)) {
            queryClassifyIdsList = new ArrayList<>();
        }
        // Pre-order: each node's id is added before its descendants' ids.
        for (ClassifyDto tempClassifyDto : classifyList) {
            queryClassifyIdsList.add(tempClassifyDto.getClassifyId());
            if (PropertyUtil.objectNotEmpty(tempClassifyDto.getChildren())) {
                tempSetQueryClassifyIds(tempClassifyDto.getChildren(), queryClassifyIdsList);
            }
        }
        return queryClassifyIdsList;
    }

    /**
     * 面像门户-课程详情
     */
    @RequestMapping(value = "/courseDetail")
    public String find(Model model, HttpServletRequest request, CourseQuery courseQuery) throws Exception {

        // The course named by queryCourseId is loaded first, because its description and
        // classifyId drive the rest of this method.
        CourseSolution courseSolution = courseService.getCourseSolution(courseQuery);
        String desc = courseSolution.getDescription();
        if (PropertyUtil.objectNotEmpty(desc)) {
            // Plain-text line breaks become HTML breaks so the description keeps its lines when
            // inserted into the page.
            desc = desc.replaceAll("\n", "<br/>");
        }
        courseSolution.setDescription(desc);
        model.addAttribute("courseSolution", courseSolution);
        // 获取该课程下的单元

        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");

        // thisUser is null for a visitor who is not logged in, and it is passed through as is.
        List<Unit> unitList = CourseUnitUtils.fillNewCourseUnit(unitService, courseQuery.getQueryCourseId(), thisUser, unitLearninfoService);

        model.addAttribute("unitList", unitList);

        // Only a logged-in user gets lastPlayUnitId, taken from their existing learning record for
        // this course; with no record the attribute is left unset.
        if (PropertyUtil.objectNotEmpty(thisUser)) {
            LearninfoUserBean oldLearninfoUser = new LearninfoUserBean();
            oldLearninfoUser.setCourseId(courseQuery.getQueryCourseId());
            oldLearninfoUser.setUserId(thisUser.getEntityID());
            LearninfoUserBean learninfoUserBean = learnInfoService.findSingleLearninfoUser(oldLearninfoUser);
            if (null != learninfoUserBean) {
                model.addAttribute("lastPlayUnitId", learninfoUserBean.getUnitId());
            }
        }
        //加载分类目录面包屑结构
        List<ClassifyDto> courseClassify = findClassifyNav(courseSolution.getClassifyId());
        //将分类面包屑传给前端
        model.addAttribute("courseClassify", courseClassify);
        // Returns an empty view name, like every data endpoint here except the two page openers.
        return "";
    }


    /**
     * Builds the breadcrumb by walking parent ids upward from classifyId, then reversing. Example:
     * C's parent is B and B's parent is A, and A's parent is not in the map. That collects [C, B,
     * A], which is returned as [A, B, C]. An unknown or null classifyId gives an empty list.
     */
    private List<ClassifyDto> findClassifyNav(String classifyId) {
        List<ClassifyDto> courseClassify = new ArrayList<>();
        // The check uses !=, which compares references rather than string contents.
        if (classifyId != null && classifyId != "") {
            List<ClassifyDto> classifyList = classifyCacheService.findClaByClaTypeCode("COURSE");
            ClassifyDto course = new ClassifyDto();
            boolean flagClassify = false;
            //flagClassify to judge if classify list has courseClassify
            Map<String, ClassifyDto> courseMap = new HashMap<>();
            //Map used for store the classifyId and classify
            for (int i = 1; i < classifyList.size(); i++) {
                // The loop starts at index 1, so the element at index 0 is neither mapped nor
                // matched. A walk that reaches its id as a parent therefore stops there.
                courseMap.put(classifyList.get(i).getClassifyId(), classifyList.get(i));

                if (classifyList.get(i).getClassifyId().equals(classifyId)) {
                    flagClassify = true;
                    courseClassify.add(classifyList.get(i));
                    course = classifyList.get(i);
                }

            }

            // Each pass looks up the current node's parent in the map and adds it. The walk ends
            // when a parent id has no entry, which the loop leaves through the break.
            while (flagClassify) {
                if (!flagClassify) {
                    continue;
                } else {
                    course = courseMap.get(course.getParentId());
                    if (course == null) {
                        break;
                    }
                    flagClassify = true;
                    courseClassify.add(course);
                }
            }
            // Nodes were collected from child to ancestor; reversing gives root-first order for
            // display.
            Collections.reverse(courseClassify);
            return courseClassify;
        }
        return courseClassify;
    }

    //学员,添加学习信息
    @RequestMapping(value = "/addLearnInfo", method = RequestMethod.POST)
    public String addLearnInfo(Model model, LearnInfo learnInfo, HttpServletRequest req) throws Exception {
        // Needs a logged-in session. The user is read without a null check, and the user id always
        // comes from the session, never from the request.
        IAuthenticatedUser authUser = (IAuthenticatedUser) req.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        learnInfo.setUserId(authUser.getEntityID());
        learnInfoService.addLearnInfo(learnInfo);
        model.addAttribute("learnInfoId", learnInfo.getLearnInfoId());
        return "";
    }

    @RequestMapping(value = "/findCourseByLabelCode", method = RequestMethod.GET)
    public String findCourseByLabelCode(CourseQuery courseQuery, Model model) throws Exception {
        // Forces publish and active state to 1, overriding whatever the client sent, so only
        // courses in that state are queried.
        courseQuery.setQueryPublishState(1);
        courseQuery.setQueryActiveState(1);
        model.addAttribute("listCourse", courseService.findCourseByLabelCode(courseQuery));
        return "";
    }

    //查询热门课程
    @RequestMapping(value = "/findCourseHot", method = RequestMethod.GET)
    public String findCourseHot(CourseQuery courseQuery, Model model) throws Exception {

        model.addAttribute("listCourse", courseService.findCourseHot(courseQuery));
        return "";
    }

    //查询最新上线的课程
    @RequestMapping(value = "/findCourseNew", method = RequestMethod.GET)
    public String findCourseNew(CourseQuery courseQuery, Model model) throws Exception {

        model.addAttribute("listCourse", courseService.findCourseNew(courseQuery));
        return "";
    }

    /**
     * 查询用户的课程
     *
     * @param query
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/findUserCourseList", method = RequestMethod.GET)
    public String findUserCourseList(UserCourseQuery query, Model model, HttpServletRequest request) throws Exception {
        // The user id from the session replaces any user id sent in the query, so a caller sees
        // only their own courses.
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        query.setQueryUserId(authUser.getEntityID());
        model.addAttribute("listUserCourse", usercourseService.findUserCourseList(query));
        return "";
    }

    /**
     * 查询课程的学习信息
     *
     * @param query
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/findLearninfoUserList", method = RequestMethod.GET)
    public String findLearninfoUserList(LearninfoUserQuery query, Model model) throws Exception {
        model.addAttribute("listCourse", learnInfoService.findLearninfoUserList(query));
        return "";
    }

    /**
     * 分页查询当前用户的课程学习信息
     *
     * @param query
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/findLearninfoUser", method = RequestMethod.GET)
    public String findLearninfoUser(LearninfoUserQuery query, Model model, HttpServletRequest request) throws Exception {

        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        query.setQueryUserId(authUser.getEntityID());
        // The page of results is stored on the query object itself. Spring MVC exposes that bound
        // argument to the view as a model attribute.
        query.setResultList(learnInfoService.findLearninfoUserByPage(query));
        return "";
    }

    /**
     *
     * 学习中心,查询用户学习课程信息
     *
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/findLearninfoUserCenter", method = RequestMethod.GET)
    public String findLearninfoUserCenter(Model model, HttpServletRequest request) throws Exception {
        LearninfoUserQuery query = new LearninfoUserQuery();
        // The learning-centre data is built only for the session user: profile, the user's learned
        // courses, and then units for each course.
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        query.setQueryUserId(authUser.getEntityID());
        BaseUserBean baseUserBean = baseUserService.findBaseUserById(authUser.getEntityID());
        model.addAttribute("baseUser", baseUserBean);

        // A null or empty result skips the unit filling and is still passed to the view unchanged.
        List<LearninfoUserBean> userLearnInfoList = learnInfoService.findLearninfoUserListByUser(query);

        if (null != userLearnInfoList && !userLearnInfoList.isEmpty()) {

            for (LearninfoUserBean userLearnInfo : userLearnInfoList) {
                // Calls fillNewCourseUnit once per course, so the work grows with the number of
                // courses the user has learned.
                List<Unit> unitList = CourseUnitUtils.fillNewCourseUnit(unitService, userLearnInfo.getCourseId(), authUser, unitLearninfoService);
                userLearnInfo.setUnitList(unitList);
            }
        }

        model.addAttribute("userLearnInfoList", userLearnInfoList);
        return "";
    }


    @RequestMapping(value = "/addLearnRecord", method = RequestMethod.POST)
    public String addLearnRecord(LearninfoBean learninfoBean, Model model, HttpServletRequest req) throws Exception {
        // The record is always stamped with the session user's id, which overrides any userId
        // bound from the request.
        IAuthenticatedUser authUser = (IAuthenticatedUser) req.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        learninfoBean.setUserId(authUser.getEntityID());
        learnInfoService.addLearnRecord(learninfoBean);
        return "";
    }

    /**
     * 相关课程
     *
     * @param model
     * @param courseQuery
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/courseRelated", method = RequestMethod.GET)
    public String courseRelated(CourseQuery courseQuery, Model model) throws Exception {
        model.addAttribute("courseList", courseService.findCourseRelated(courseQuery));
        return "";
    }

    /**
     * 搜索课程
     *
     * @param model
     * @param courseQuery
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/searchCourse", method = RequestMethod.GET)
    public String searchCourse(CourseQuery courseQuery, Model model) throws Exception {
        // Same paged query as findCourseLibrary, but without classify resolution or a forced page
        // size. Results go onto the query rather than the model.
        courseQuery.setResultList(courseService.portalListCourseByPage(courseQuery));
        return "";
    }

}
