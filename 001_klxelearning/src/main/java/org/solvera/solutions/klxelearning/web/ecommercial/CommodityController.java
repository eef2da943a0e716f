/*
 * Serves the storefront's commodity pages. Two GET handlers forward to FreeMarker templates
 * through GoTo. The rest put query results into the Spring Model under fixed attribute names and
 * return an empty view name. Classification data comes from the classify service's cached lists,
 * and searchable attributes come from the type service. Commodity detail is built from the
 * commodity service plus the attachment service, which supplies images and the description text.
 * Both the breadcrumb handler and the detail handler use the private findClassifyNav. It walks
 * parent ids upward from a node and leaves out the classification whose id is "root".
 */
package org.solvera.solutions.klxelearning.web.ecommercial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.commodity.CommodityConstants;
import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;
import org.solvera.components.commodity.classify.service.IComClassifyService;
import org.solvera.components.commodity.commodity.bean.ComAttrBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.comtype.bean.TypeAttrBean;
import org.solvera.components.commodity.comtype.service.IComTypeService;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.core.web.GoTo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/portal/commodity")
@Controller(value = "org.solvera.solutions.klxelearning.web.ecommercial.CommodityController")
public class CommodityController {

    /**
     * Two cached lookups are used from this service: the child list under a query for the category
     * menu, and the full list for building breadcrumbs.
     */
    @Autowired
    @Qualifier("org.solvera.components.commodity.classify.service.impl.ComClassifyServiceImpl")
    IComClassifyService comClassifyService;
    @Autowired
    @Qualifier("org.solvera.components.commodity.comtype.service.impl.ComTypeServiceImpl")
    IComTypeService comTypeService;
    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
    private ICommodityService commodityService;
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    @RequestMapping(value = "/toShopList", method = RequestMethod.GET)
    public String toShopList(Model model, HttpServletRequest request) throws Exception{
        return new GoTo(this).sendPage("shopping/shop-list.ftl");
    }
    @RequestMapping(value = "/toShopDetails", method = RequestMethod.GET)
    public String toShopDetails(Model model, HttpServletRequest request) throws Exception{
        return new GoTo(this).sendPage("shopping/shop-details.ftl");
    }
    /**
     * 商品分类查询
     */
    @RequestMapping(value = "/findClassifyList",method = RequestMethod.GET)
    public String findClassifyList(ComClassifyQuery comClassifyQuery, Model model, HttpServletRequest request)throws Exception{
        //查询根节点的子节点
        ComClassifyBean comClassifyBean = comClassifyService.findCacheClassifyChildList(comClassifyQuery).get(0);
        // Only the first node returned is used. Its direct children become classifyList, and a
        // null first node gives an empty list rather than a null attribute.
        List<ComClassifyBean> children = new ArrayList<>();
        if(comClassifyBean!=null){
            children.addAll(comClassifyBean.getChildren());
        }
        model.addAttribute("classifyList",children);
        return "";
    }

    @RequestMapping(value = "/findClassifyNav",method = RequestMethod.GET)
    public String findClassifyNav(String classifyId,Model model, HttpServletRequest request)throws Exception {
        model.addAttribute("comClassify",findClassifyNav(classifyId));
        return "";
    }

    @RequestMapping(value = "/findClassifyAttrById",method = RequestMethod.GET)
    public String findClassifyAttrById(String classifyId,Model model, HttpServletRequest request)throws Exception{
        List<TypeAttrBean> list = new ArrayList<>();
        ComTypeBean comType = comTypeService.findComTypeByClassifyId(classifyId);
        // A classification with no type gives an empty attrList.
        if(comType!=null) {
            List<TypeAttrBean> attrList = comType.getAttrList();
            for (TypeAttrBean bean : attrList) {
                // Keeps only attributes whose isSearch equals TYPEATTR_IS_SEARCH_YES, in the
                // type's own order.
                if (CommodityConstants.TYPEATTR_IS_SEARCH_YES == bean.getIsSearch()) {
                    list.add(bean);
                }
            }
        }
        model.addAttribute("attrList",list);
        return "";
    }

    @RequestMapping(value = "/findCommodityList")
    public String findCommodityList(CommodityQuery query,Model model,HttpServletRequest request)throws Exception{
        // The state filter is set after binding, so any queryCommodityState sent by the client is
        // replaced with COMMODIFY_STATE_UP_AWAY.
        query.setQueryCommodityState(CommodityConstants.COMMODIFY_STATE_UP_AWAY);

        // queryCommodityAttrStr holds a JSON array that is parsed into ComAttrBean objects, and
        // its element count is stored too. For example, two attribute filters give
        // queryCommodityAttrStrCount 2. When the string is null or empty, both fields keep their
        // bound values.
        if(query.getQueryCommodityAttrStr()!=null&&!query.getQueryCommodityAttrStr().isEmpty()) {
            query.setQueryCommodityAttr(JSONUtils.strToObjList(query.getQueryCommodityAttrStr(), ComAttrBean.class));
            query.setQueryCommodityAttrStrCount(query.getQueryCommodityAttr().size());
        }
        model.addAttribute("commodityList",commodityService.findCommodityList(query));
        return "";
    }

    @RequestMapping(value = "/findCommodityById",method = RequestMethod.GET)
    public String findCommodityById(String commodityId,Model model, HttpServletRequest request)throws Exception{
        // Detail is assembled in steps. The base record with its attributes comes first, then
        // images from the record's attaCode group and the related resources by commodity id. Last
        // is the description text, read from the attachment named by descAttaId.
        CommodityBean commodity = commodityService.findCommodityAttrById(commodityId);
        commodity.setImgList(attachmentService.getAttachmentByGroupType(commodity.getAttaCode(),null)); //图片
        commodity.setComResList(commodityService.findComResRelListByCommodityId(commodity.getCommodityId()));  //资源列表
        commodity.setDescription(attachmentService.readAttachmentToString(commodity.getDescAttaId())); //商品描述
        // The breadcrumb starts from the commodity's own classification id.
        model.addAttribute("comClassify",findClassifyNav(commodity.getComClassifyBean().getClassifyId()));
        model.addAttribute("commodity",commodity);
        return "";
    }


    /**
     * 根据分类ID查找分类导航
     * @param classifyId  商品分类Id
     */
    private List<ComClassifyBean> findClassifyNav(String classifyId){
        // Builds an id-to-bean map from the whole cached classification list on each call, then
        // follows parentId links upward. For example, take node C with parent B, B with parent A,
        // and A with parent root. The list is collected as C, B, A and then reversed to A, B, C.
        // An id not in the map returns an empty list.
        List<ComClassifyBean> comClassify = new ArrayList<ComClassifyBean>();
        Map<String,ComClassifyBean> map = new HashMap<String,ComClassifyBean>();
        //查询语句
        ComClassifyQuery comClassifyQuery = new ComClassifyQuery();
        List<ComClassifyBean> findClassifyList = comClassifyService.findCacheClassifyList(comClassifyQuery);
        for(ComClassifyBean bean:findClassifyList) {
            map.put(bean.getClassifyId(), bean);
        }
        //当前节点
        ComClassifyBean comClassifyBean = map.get(classifyId);
        if(comClassifyBean==null){
            return comClassify;
        }
        comClassify.add(comClassifyBean);

        ComClassifyBean parentClassify = comClassifyBean;
        while (true){
            // The walk stops when a parentId is not in the map. A node with id "root" is not
            // added, but the walk still continues to its parent.
            parentClassify = map.get(parentClassify.getParentId());
            if(parentClassify==null){
                break;
            }else{
                if("root".equals(parentClassify.getClassifyId())){
                }else{
                    comClassify.add(parentClassify);
                }
            }
        }
        // Nodes are collected child first, so reversing puts the outermost ancestor at index 0 and
        // the requested node last.
        Collections.reverse(comClassify);
        return comClassify;
    }

    @RequestMapping(value = "/findCommodityListByLabelcode")
    public String findCommodityListByLabelcode(String labelCode,Model model,HttpServletRequest request)throws Exception{
        // labelCode is passed to the service unchanged, and no state filter is applied here.
        model.addAttribute("commodityList",commodityService.findCommodityListByLabelCode(labelCode));
        return "";
    }
}
