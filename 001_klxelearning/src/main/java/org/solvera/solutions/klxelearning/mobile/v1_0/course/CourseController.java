/*
 * Serves the mobile course requests: a short list of recommended courses, a paged course list
 * filtered by selected categories, and a single course's description. For the filtered list, the
 * cached "COURSE" category tree is walked depth-first to find each requested category. The match
 * and every ancestor on its path are marked "selected" for the page. The match's id, plus the ids
 * of all its descendants, is gathered into the query's id array. The page of courses found is
 * stored back on the bound CourseQuery rather than added to the model by name.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.course;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.solutions.klxelearning.mobile.v1_0.course.bean.CourseBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.course.CourseController")
@RequestMapping("/portal/mobile/course")
public class CourseController {

    @Autowired
    @Qualifier("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
    private ClassifyCacheService classifyCacheService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
    private ICourseService courseService;

    //移动端推荐课程
    @RequestMapping(value = "/findRecommendCourse", method = { RequestMethod.POST })
    public String findRecommendCourse(Model model) throws Exception{

        // Asks for four courses carrying the label code below; the order of the result is left to
        // the course service.
        CourseQuery courseQuery = new CourseQuery();
        //要查询出的条数
        courseQuery.setQueryCount(4);
        courseQuery.setLabelCode("uuid-label-recourse");
        List<Course> courseList = courseService.findCourseByLabelCode(courseQuery);
        Map<String, String> objMap = new HashMap<String, String>();
        objMap.put("id", "courseId");objMap.put("title", "courseName");objMap.put("description", "description");
        objMap.put("image", "defaultImageId");objMap.put("joinNum", "studyCount");
        // Maps course fields such as courseName, studyCount and defaultImageId onto the mobile
        // bean's title, joinNum and image.
        List<CourseBean> recommendCurseList = BeanTransforUtil.transforList(courseList, CourseBean.class, objMap, false);
        model.addAttribute(recommendCurseList);
        return "";
	}

    //根据选择的分类查询课程
    @RequestMapping(value = "/findCourseList", method = { RequestMethod.POST})
    public String findCourseList(Model model, CourseQuery courseQuery) throws Exception{

        //查询分类树
        List<ClassifyDto> classifyList = classifyCacheService.findClaTreeByClaTypeCode("COURSE");
        // The submitted id array is read first and the query's id array cleared, so
        // selectedClassfy rebuilds it from scratch and each requested id is expanded to its
        // subtree only once.
        String[] classifyIds = courseQuery.getQueryClassifyIdArr();
        courseQuery.setQueryClassifyIds(null);
        // Each requested id is searched from the top-level categories; ids already collected are
        // kept and the new ones added alongside them.
        if (PropertyUtil.objectNotEmpty(classifyIds)){
            for (int i = 0, j = classifyIds.length; i < j; i++){
                //为页面判断分类添加selected样式
                selectedClassfy(classifyList.get(0).getChildren(), classifyIds[i], courseQuery);
            }
        }
        //查询提供的分类Id
        if (PropertyUtil.objectNotEmpty(courseQuery.getQueryClassifyId())) {
            //为页面判断分类添加selected样式
            selectedClassfy(classifyList.get(0).getChildren(), courseQuery.getQueryClassifyId(), courseQuery);
        }
        // The query now carries the expanded id array and, when matched, the selected category's
        // name.
        List<Course> courseList = courseService.portalListCourseByPage(courseQuery);
        // The results travel on the bound CourseQuery, which Spring exposes to the view as a model
        // attribute, so no addAttribute call is needed.
        courseQuery.setResultList(courseList);
        return "";
    }

    //为页面选中的分类添加selected样式
    private String selectedClassfy(List<ClassifyDto> classifyList, String queryClassifyId, CourseQuery courseQuery) throws Exception{

        String treePath = "";
        // Returns the matched node's tree path, or an empty string when the id is not found in
        // this subtree.
        if (PropertyUtil.objectNotEmpty(queryClassifyId)){
            for (ClassifyDto classifyDto : classifyList){
                // On a match the search stops after the break below, so only the first node with
                // this id is marked and expanded.
                if (queryClassifyId.equals(classifyDto.getClassifyId())){
                    classifyDto.setSelected("selected");
                    courseQuery.setQueryClassifyName(classifyDto.getClassifyName());
                    treePath = classifyDto.getTreePath();
                    //查询该节点下所有的子节点
                    if (PropertyUtil.objectNotEmpty(classifyDto.getChildren())){
                        // A category with children contributes all descendant ids plus its own,
                        // appended to any ids gathered from earlier selections.
                        List<String> queryClassifyIdsList = tempSetQueryClassifyIds(classifyDto.getChildren(), null);
                        queryClassifyIdsList.add(classifyDto.getClassifyId());

                        if (PropertyUtil.objectNotEmpty(courseQuery.getQueryClassifyIds())){
                            queryClassifyIdsList.addAll(Arrays.asList(courseQuery.getQueryClassifyIds()));
                        }
                        courseQuery.setQueryClassifyIds(queryClassifyIdsList.toArray(new String[queryClassifyIdsList.size()]));
                    } else if (PropertyUtil.objectNotEmpty(courseQuery.getQueryClassifyIds())){
                        List<String> oldClassifyIdList = new ArrayList<String>(Arrays.asList(courseQuery.getQueryClassifyIds()));
                        oldClassifyIdList.add(queryClassifyId);
                        courseQuery.setQueryClassifyIds(oldClassifyIdList.toArray(new String[oldClassifyIdList.size()]));
                    } else {
                        // First selection and a leaf: the array holds just this id.
                        String[] classifyIds = new String[1];classifyIds[0] = queryClassifyId;
                        courseQuery.setQueryClassifyIds(classifyIds);
                    }
                    break;
                } else if (PropertyUtil.objectNotEmpty(classifyDto.getChildren())){
                    // Recurses into the children; the returned path is checked for this node's id
                    // as a substring, and a hit marks this ancestor selected and stops scanning
                    // its siblings.
                    treePath = selectedClassfy(classifyDto.getChildren(), queryClassifyId, courseQuery);
                    if (treePath.indexOf(classifyDto.getClassifyId()) != -1){
                        classifyDto.setSelected("selected"); break;
                    }
                }
            }
        }
        return treePath;
    }

    //查询子节点，得到所有ID
    @Deprecated
    private List<String> tempSetQueryClassifyIds(List<ClassifyDto> classifyList, List<String> queryClassifyIdsList) throws Exception{

        // Only the outer call passes null; nested calls pass the same list, already non-empty, so
        // all ids go into one list.
        if (!PropertyUtil.objectNotEmpty(queryClassifyIdsList)){
            queryClassifyIdsList = new ArrayList<String>();
        }
        // Pre-order: each id is added before its descendants' ids.
        for (ClassifyDto classifyDto : classifyList){
            queryClassifyIdsList.add(classifyDto.getClassifyId());
            if (PropertyUtil.objectNotEmpty(classifyDto.getChildren())){
                tempSetQueryClassifyIds(classifyDto.getChildren(), queryClassifyIdsList);
            }
        }
        return queryClassifyIdsList;
    }

    //课程介绍
    @RequestMapping(value = "/findCourseDesc", method = { RequestMethod.POST})
    public String findCourseDesc(Model model, HttpServletRequest request, @RequestParam("courseId") String courseId) throws Exception{

        CourseQuery courseQuery = new CourseQuery();
        // Only the course id is set on the query, so the service looks the course up by id alone.
        courseQuery.setQueryCourseId(courseId);
        CourseSolution courseSolution = courseService.getCourseSolution(courseQuery);

        Map<String, String> objMap = new HashMap<String, String>();
        objMap.put("id", "courseId");objMap.put("title", "courseName");objMap.put("description", "description");
        objMap.put("image", "defaultImageId");objMap.put("joinNum", "studyCount");
        objMap.put("classifyId", "classifyId");
        CourseBean courseBean = new CourseBean();
        // Copies the course solution into a new bean through the same name map plus classifyId.
        BeanTransforUtil.transforObject(courseSolution, courseBean, objMap, false, courseBean.getClass());

        if (PropertyUtil.objectNotEmpty(courseBean.getDescription())){
            // Each newline in the description becomes a "<br/>" tag so line breaks show in HTML;
            // carriage returns are left untouched.
            courseBean.setDescription(courseBean.getDescription().replaceAll("\n", "<br/>"));
        }
        model.addAttribute(courseBean);
        return "";
    }
}
