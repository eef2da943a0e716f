/*
 * Serves the mobile course-category requests, all built on the cached "COURSE" category data. The
 * tree form has a single root whose children are the top-level categories. Three handlers read it:
 * one picks up to three recommended categories, one returns the tree with per-node course counts
 * and empty branches pruned, and one returns either the whole tree or the children (or siblings)
 * of one category. Course counts come from the classification service through a recursive fill
 * that makes one count call per node, so it must run after the DTOs are converted into beans and
 * before any pruning that reads the counts.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.classify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.classification.service.IClassificationService;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.solutions.klxelearning.mobile.v1_0.classify.bean.CourseClassifyBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.classify.ClassifyController")
@RequestMapping("/portal/mobile/classify")
public class ClassifyController {

    @Autowired
    @Qualifier("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
    private ClassifyCacheService classifyCacheService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.classification.service.impl.ClassificationServiceImpl")
    private IClassificationService classificationService;

    //移动端推荐分类
    @RequestMapping(value = "/findRecommendClassify", method = { RequestMethod.POST})
    public String findRecommendClassify(Model model){

		// Only the first root of the tree is read; its children are the top-level categories.
		List<ClassifyDto> classifyList = classifyCacheService.findClaTreeByClaTypeCode("COURSE");
        List<ClassifyDto> recommendClassifyList = new ArrayList<ClassifyDto>();
        if (PropertyUtil.objectNotEmpty(classifyList)){
            // With more than three children, only the first three in list order are kept: for five
            // children, indexes 0, 1 and 2 are copied and the loop breaks at index 3. Otherwise
            // all children are copied.
            if (classifyList.get(0).getChildren().size() > 3){
                for (int i = 0, j = classifyList.get(0).getChildren().size(); i < j; i++){
                    if (i > 2){
                        break;
                    }
                    recommendClassifyList.add(classifyList.get(0).getChildren().get(i));
                }
            } else {
                recommendClassifyList.addAll(classifyList.get(0).getChildren());
            }
        }
        model.addAttribute("recommendClassifyList", recommendClassifyList);
		return "";
	}

	//可用的课程分类
    @RequestMapping(value = "/findAvailableClassify", method = { RequestMethod.POST})
    public String findAvailableClassify(Model model) throws Exception{

        List<ClassifyDto> classifyList = classifyCacheService.findClaTreeByClaTypeCode("COURSE");
        Map<String, String> objMap = new HashMap<String, String>();
        objMap.put("id", "classifyId"); objMap.put("title", "classifyName"); objMap.put("parentId", "parentId");
        objMap.put("classifyLevel", "classifyLevel"); objMap.put("classifyOrder", "classifyOrder"); objMap.put("items", "children");
        // The boolean is true here and in findAllClassify, where the "items" to "children" pair
        // carries the nested levels; the flat course lists in CourseController pass false.
        List<CourseClassifyBean> courseClassifyList = BeanTransforUtil.transforList(classifyList, CourseClassifyBean.class, objMap, true);
        // Counts must be filled before the pruning loop below, which decides on getCount().
        fillCourseClassify(courseClassifyList);
        //全部分类（根节点）
        CourseClassifyBean allCourseClassify = courseClassifyList.get(0);
        //设置新处理后的子节点，删除课程数为0的节点
        List<CourseClassifyBean> oldCourseClassifyList = courseClassifyList.get(0).getItems();
        CourseClassifyBean courseClassify = null;
        List<CourseClassifyBean> childrenClassifyList = null;
        // Walks the top-level categories backwards so that remove(i) only shifts entries already
        // visited.
        for (int i = oldCourseClassifyList.size() - 1; i >= 0; i--){
            courseClassify = oldCourseClassifyList.get(i);
            // A category with sub-categories has them replaced by a flat list of every descendant
            // whose count is above zero. If that list is non-empty, the category stays even when
            // its own count is zero. Example: A (0) with child B (2) and grandchild D (1) under
            // child C (0) becomes A with items [B, D].
            if (PropertyUtil.objectNotEmpty(courseClassify.getItems())){
                childrenClassifyList = new ArrayList<CourseClassifyBean>();
                fillAllChildClassify(courseClassify.getItems(), childrenClassifyList);
                if (!childrenClassifyList.isEmpty()){
                    courseClassify.setItems(childrenClassifyList);
                    continue;
                }
            }
            // Reached when there are no sub-categories or none of them has courses; the category
            // is then dropped if its own count is zero or less.
            if (courseClassify.getCount() <= 0){
                oldCourseClassifyList.remove(i);
            }
        }
        model.addAttribute(allCourseClassify);
        return "";
	}

    //查询该节点下所有的课程数大于0的分类节点
    private void fillAllChildClassify(List<CourseClassifyBean> items, List<CourseClassifyBean> childrenClassifyList){
        // Pre-order walk: a node is added before its descendants, and a node with count zero is
        // skipped while its subtree is still searched.
        for (CourseClassifyBean courseClassifyBean : items){
            if (courseClassifyBean.getCount() > 0){
                childrenClassifyList.add(courseClassifyBean);
            }
            if (PropertyUtil.objectNotEmpty(courseClassifyBean.getItems())){
                fillAllChildClassify(courseClassifyBean.getItems(), childrenClassifyList);
            }
        }
    }

	//根据分类ID查询下级所有分类以及课程数量
    @RequestMapping(value = "/findAllClassify", method = { RequestMethod.POST})
    public String findAllClassify(Model model, @RequestParam("classifyCode") String classifyCode) throws Exception{

        List<ClassifyDto> classifyList = null;
        // Any case of "all" selects the whole tree. Any other code uses the flat category list
        // narrowed to that code's children or siblings.
        if (!"all".equalsIgnoreCase(classifyCode)){
            classifyList = classifyCacheService.findClaByClaTypeCode("COURSE");
            classifyList = fillNewClassifyList(classifyList, classifyCode);
        } else {
            classifyList = classifyCacheService.findClaTreeByClaTypeCode("COURSE");
        }
        Map<String, String> objMap = new HashMap<String, String>();
        objMap.put("id", "classifyId"); objMap.put("title", "classifyName"); objMap.put("parentId", "parentId");
        objMap.put("classifyLevel", "classifyLevel"); objMap.put("classifyOrder", "classifyOrder"); objMap.put("items", "children");
        List<CourseClassifyBean> courseClassifyList = BeanTransforUtil.transforList(classifyList, CourseClassifyBean.class, objMap, true);
        fillCourseClassify(courseClassifyList);

        // For "all" only the root node is exposed, with its nested items; otherwise the flat list
        // of matches is exposed.
        if (!"all".equalsIgnoreCase(classifyCode)){
            model.addAttribute(courseClassifyList);
        } else {
            model.addAttribute(courseClassifyList.get(0));
        }
        return "";
	}

    //查询下级分类，无下级时查询同级所有的分类
    private List<ClassifyDto> fillNewClassifyList(List<ClassifyDto> classifyList, String classifyCode) {

        // One pass both records the requested category's parent id and collects its direct
        // children.
        List<ClassifyDto> childClassify = new ArrayList<ClassifyDto>();
        String parClassifyCode = null;
        if (PropertyUtil.objectNotEmpty(classifyList)){
            for (ClassifyDto classifyDto : classifyList){
                if (classifyCode.equals(classifyDto.getClassifyId())){
                    parClassifyCode = classifyDto.getParentId();
                }
                if (classifyCode.equals(classifyDto.getParentId())){
                    childClassify.add(classifyDto);
                }
            }
            // Fallback when the category has no children: all entries that share its parent, the
            // category itself included. An unknown code leaves parClassifyCode null, so an empty
            // list is returned.
            if (!PropertyUtil.objectNotEmpty(childClassify) && null != parClassifyCode){
                for (ClassifyDto classifyDto : classifyList){
                    if (parClassifyCode.equals(classifyDto.getParentId())){
                        childClassify.add(classifyDto);
                    }
                }
            }
        }
        return childClassify;
    }

    //为课程分类添加课程总数
    private void fillCourseClassify(List<CourseClassifyBean> courseClassifyList) {

        if (PropertyUtil.objectNotEmpty(courseClassifyList)){
            for (CourseClassifyBean courseClassify : courseClassifyList){
                // One service call per node, so a tree of n categories costs n count queries; a
                // null count is stored as 0 so later comparisons can unbox it.
                Integer countCourse = classificationService.countCourseByClassifyCode(courseClassify.getId());
                if (null == countCourse){
                    countCourse = 0;
                }
                courseClassify.setCount(countCourse);
                // Recurses into nested items so every level gets a count, not just the top one.
                if (PropertyUtil.objectNotEmpty(courseClassify.getItems())){
                    fillCourseClassify(courseClassify.getItems());
                }
            }
        }
    }
}
