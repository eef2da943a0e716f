/*
 * Renders a fixed sidebar of HTML for a FreeMarker template as a custom directive. The sidebar
 * holds a vertical tab bar with QQ, phone and WeChat contact popovers, followed by panels for the
 * learning center, exams and homework, courses and notifications, all as literal markup. Only the
 * image paths change between calls. When a template invokes the directive, execute reads the
 * "deep" parameter and passes it to adjustdeeppath, which turns it into a string of "./" or
 * repeated "../" segments. MessageFormat then places that prefix at each {0} in the markup, and
 * the finished HTML is written to the template's current output writer.
 */
package org.solvera.solutions.klxelearning.web.freemaker.model;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Map;

/**
 * Each directive call reads the markup field and its own parameters and changes no field. One
 * instance can therefore serve repeated template invocations, and the only state those calls share
 * is the unchanged markup string. Apart from the relative prefix, everything the directive emits
 * is fixed literal text in the field. None of it comes from the FreeMarker data model or from the
 * directive's nested body.
 */
public class PortalLearningCenter implements TemplateDirectiveModel {
	
	// {0} is replaced with the relative path prefix computed from the "deep" parameter
	private String LEARNING_CENTER_TEMPLATE ="<div class=\"cbp-spmenu-push\" id=\"box\">"+
 "  <nav class=\"cbp-spmenu cbp-spmenu-vertical cbp-spmenu-right\" id=\"cbp-spmenu-s2\">"+
     "      <div class=\"container-show\">"+
   "     <div class=\"main\">"+
       "          <section class=\"buttonset\">"+
        "         <div class=\"es-bar-menu es-bar-tab\">"+
           "           <ul class=\"bar-menu-top\">"+
               "               <li class=\"bar-user\" id=\"showRightPush\"><a href=\"javascript:;\" >"+
                   "学<br>"+
                   "习<br>"+
                   "中<br>"+
                   "心"+
               "</a></li>"+
               "               <li><a href=\"javascript:;\"><i class=\"es-icon es-icon-book\"></i></a></li>"+
             "             </ul>"+
           "           <ul class=\"bar-menu-sns\">"+
               "               <li class=\"popover-btn bar-qq-btn\"><a><i class=\"es-icon es-icon-qq\"></i></a>"+
  				"  \t\t\t\t<div class=\"btn-bar-qq\">"+
        			"       \t\t\t         <div class=\"popover fade left in\">"+
  			          "  \t\t\t          <div class=\"arrow\"></div>"+
  			          "  \t\t\t          <h3 class=\"popover-title\">QQ客服</h3>"+
  			           "  \t\t\t           <div class=\"popover-content\">"+
            			      "             \t\t\t              <div class=\"row mtm\">"+
  			                  "  \t\t\t                  <div class=\"col-xs-6 mbm text-overflow\">"+
  			                    "  \t\t\t                    <a class=\"link-light\" href=\"\" target=\"_blank\"><img class=\"mrs\" src=\"{0}/images/klxlearning/bar_qq_group.png\" alt=\"\" title=\"点击这里给我发消息\">客服1</a>"+
  			                  "  \t\t\t                  </div>"+
  			              "  \t\t\t              </div>"+
  			            "  \t\t\t            <hr>"+
  			              "  \t\t\t              <div class=\"row\">"+
  			                 "  \t\t\t                 <div class=\"col-xs-6 mbm\">"+
  			                    "  \t\t\t                    <p class=\"text-overflow\"><img class=\"mrs\" src=\"{0}/images/klxlearning/bar_qq_group.png\" alt=\"\">客服2</p>"+
  			                    "  \t\t\t                    <p class=\"text-overflow\">"+
  			                        "  \t\t\t                        <a target=\"_blank\" href=\"\"><img border=\"0\" src=\"{0}/images/klxlearning/bar_qq_group.png\" alt=\"demo官方11群\" title=\"demo官方11群\">客服4</a>"+
  			                    "  \t\t\t                    </p>"+
  			                  "  \t\t\t                  </div>"+
  			                  "  \t\t\t                  <div class=\"col-xs-6 mbm\">"+
  			                    "  \t\t\t                    <p class=\"text-overflow\"><img class=\"mrs\" src=\"{0}/images/klxlearning/bar_qq_group.png\" alt=\"\">客服3</p>"+
  			                    "  \t\t\t                    <p class=\"text-overflow\">"+
  			                        "  \t\t\t                        <a target=\"_blank\" href=\"\"><img border=\"0\" src=\"{0}/images/klxlearning/bar_qq_group.png\" alt=\"demo官方－北京群\" title=\"demo官方－北京群\">客服5</a>"+
  			                      "  \t\t\t                      </p>"+
  			                  "  \t\t\t                  </div>"+
  			              "  \t\t\t              </div>"+
  			          "  \t\t\t          </div>"+
  			        "  \t\t\t        </div>"+
  			"  \t\t\t\t</div>"+
               "               </li>"+
               
               "               <li class=\"popover-btn bar-phone-btn\"><a><i class=\"es-icon es-icon-phone\"></i></a>"+
               	"               \t<div class=\"btn-bar-qq\">"+
  	                      "  \t                      <div class=\"popover fade left in\">"+
  	                        "  \t                        <div class=\"arrow\"></div>"+
  	                        "  \t                        <h3 class=\"popover-title\">电话客服</h3>"+
  	                        "  \t                        <div class=\"popover-content\">"+
  	                            "  \t                            <p class=\"mtm\"><i class=\"es-icon es-icon-accesstime mrm\"></i>工作时间： 9:00 - 18:00</p>"+
  	                            "  \t                            <p class=\"mtm\"><i class=\"es-icon es-icon-phone mrm\"></i>总部： 010-12345678</p>"+
 	                            " \t                            <p class=\"mtm\"><i class=\"es-icon es-icon-phone mrm\"></i>北京： 010-12345678</p>"+
  	                            "  \t                            <p class=\"mtm\"><i class=\"es-icon es-icon-mail mrm\"></i>邮箱： <a class=\"link-light\" href=\"mailto:support@portal.example\">service@mail.example</a></p>"+
  	                        "  \t                        </div>"+
  	                    "  \t                    </div>"+
               	"               \t</div>"+
               "               </li>"+
               
               "               <li class=\"popover-btn bar-weixin-btn\"><a><i class=\"es-icon es-icon-weixin\"></i></a>"+
                   "                   <div class=\"btn-bar-qq\" style=\"margin-left: 120px; margin-top: 25px;\">"+
  	                 	"  \t                 \t<div class=\"popover fade left in\" style=\"min-width: 130px;\">"+
  		                    "  \t\t                    <div class=\"arrow\"></div>"+
  		                    "  \t\t                    <h3 class=\"popover-title\" style=\"display: none;\"></h3>"+
  		                     "  \t\t                     <div class=\"popover-content\">"+
  		                        "  \t\t                        <img width=\"110\" class=\"img-responsive\" src=\"{0}/images/klxlearning/wechat02.png\" alt=\"\">"+
  		                    "  \t\t                    </div>"+
  	                	"  \t                \t</div>"+
 			    "                   </div>"+
               "               </li>"+
               
               "               <li><a href=\"\" target=\"_blank\"><i class=\"es-icon es-icon-phone1\"></i></a></li>"+
               "               <li class=\"go-top show\" id=\"top\" style=\"margin:-10px auto 0 auto;\">"+
               "               <a href=\"\"><i class=\"es-icon es-icon-keyboardarrowup\" style=\"margin-bottom:-8px\"></i><span class=\"text-sm\">TOP</span></a>"+
               "               </li>"+
           "           </ul>"+
         "         </div>"+
     
   "     <div class=\"tabs-content-placeholder\">"+
    "         <!-- 学习中心 -->"+
         "         <div class=\"es-bar-main bar-main active bar1\">"+
           "           <div class=\"bar-main-header\">"+
             "             <a href=\"javascript:;\" id=\"bar-light\" class=\"js-bar-shrink link-light\"><i class=\"es-icon es-icon-arrowforward\"></i></a>   学习中心"+
           "           </div>"+
           "           <div class=\"bar-main-body ps-container bar2\">"+
          "           <!-- 用户 -->"+
             "             <div class=\"bar-user-center\">"+
               "               <a target=\"_blank\" href=\"\"><img class=\"avatar-md\" src=\"{0}/images/klxlearning/031352013473068648.jpg\"></a>"+
               "               <p>示例学员</p>"+
             "             </div>"+
     
           "           <!-- 直播预告 -->"+
           
           "           <!-- 学习任务 -->"+
             "             <div class=\"text-line gray small\">"+
               "               <h5><span>学习任务</span></h5>"+
               "               <div class=\"line\"></div>"+
             "             </div>"+
             "             <div class=\"bar-task\">"+
               "               <div class=\"bar-task-header\">"+
                 "                 <div class=\"title\">     课程: 营销人的专有宝典"+
                   "                   <span>1/5</span>"+
                 "                 </div>"+
               "               </div>"+
               "               <ul class=\"bar-time-line\">"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时1-没人选的那一项？最关键！</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-undone\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时2-他们到底要什么。</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-undone\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时3-他们的致命弱点。</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-undone\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时4-做好牧羊人。</a></li>"+
               "               </ul>"+
             "             </div>"+
             "             <div class=\"bar-task\">"+
               "               <div class=\"bar-task-header\">"+
                 "                 <div class=\"title\"> 课程: 如何锻炼有效执行力<span>3/14</span></div>"+
               "               </div>"+
               "               <ul class=\"bar-time-line\">"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时1-有效执行是第一方案。</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时2-职场是以业绩来说话的地方。</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时3-慧眼识诱惑。</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-undone\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时4-正确做事和做正确的事。</a></li>"+
               "               </ul>"+
             "             </div>"+
             "             <div class=\"bar-task\">"+
               "               <div class=\"bar-task-header\">"+
                 "                 <div class=\"title\">课程:企业变革环境下的压力管理 <span>4/6</span></div>"+
               "               </div>"+
               "               <ul class=\"bar-time-line\">"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时1-企业变革会带来哪些压力</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时3-企业变革时员工有哪些反应</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时4-如何通过预测企业变革缓解压力</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时5-企业变革的征兆</a></li>"+
               "               </ul>"+
             "             </div>"+
             "             <div class=\"bar-task\">"+
               "               <div class=\"bar-task-header\">"+
                 "                 <div class=\"title\">课程:好好先生能做好领导 <span>1/1</span></div>"+
               "               </div>"+
               "               <ul class=\"bar-time-line\">"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时1-好好先生能做好领导</a></li>"+
               "               </ul>"+
             "             </div>"+
             "             <div class=\"bar-task\">"+
               "               <div class=\"bar-task-header\">"+
                 "                 <div class=\"title\">课程: 哪种领导风格是最好的<span>2/2</span></div>"+
               "               </div>"+
               "               <ul class=\"bar-time-line\">"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时1-领导分为哪几种风格</a></li>"+
                 "                 <li><span class=\"es-icon es-icon-doing\"></span><a class=\"link-light\" href=\"\" target=\"_blank\">课时2-哪种领导风格是最好的</a></li>"+
               "               </ul>"+
             "             </div>"+
             "             <div class=\"ps-scrollbar-x-rail\" style=\"left: 0px; bottom: -147px; width: 200px; display: inherit;\">"+
               "               <div class=\"ps-scrollbar-x\" style=\"left: 0px; width: 173px;\"></div>"+
             "             </div>"+
             "             <div class=\"ps-scrollbar-y-rail\" style=\"top: 150px; right: 3px; height:0px; display: inherit;\">"+
               "               <div class=\"ps-scrollbar-y\" style=\"top: 55px; height: 144px;\"></div>"+
             "             </div>"+
         "         </div>"+
         "         </div>"+
         "         <!-- 考试/作业 -->"+
         "         <div class=\"es-bar-main active bar1\">"+
           "           <div class=\"bar-main-header\"><a href=\"javascript:;\" class=\"js-bar-shrink link-light\"><i class=\"es-icon es-icon-arrowforward\"></i></a>我的考试/作业"+
           "           </div>"+
           "           <div class=\"bar-main-body ps-container\">"+
             "             <div class=\"text-center\">"+
               "               <div class=\"btn-group btn-action\">"+
                 "                 <a href=\"javascript:;\" class=\"btn btn-primary active\" id=\"bar-practice-review\">已提交</a>"+
                 "                 <a href=\"javascript:;\" class=\"btn btn-primary \" id=\"bar-practice-finish\"><span>已批阅</span></a>"+
               "               </div>"+
             "             </div>"+
             "             <div class=\"bar-homework\">"+
               "               <div class=\"text-line gray small\">"+
                 "                 <h5><span>考试</span></h5>"+
                 "                 <div class=\"line\"></div>"+
               "               </div>"+
               "               <ul class=\"list-unstyled\">"+
                 "                 <li><i class=\"es-icon es-icon-chevronright\"></i><a target=\"_blank\" href=\"\" class=\"link-light\">测试一（有时间限制）</a></li>"+
               "               </ul>"+
               "               <div class=\"text-line gray small\">"+
                 "                 <h5><span>作业</span></h5>"+
                 "                 <div class=\"line\"></div>"+
               "               </div>"+
               "               <ul class=\"list-unstyled\">"+
                 "                 <li class=\"empty\">暂无作业</li>"+
               "               </ul>"+
             "             </div>"+
             "             <div class=\"ps-scrollbar-x-rail\" style=\"left: 0px; bottom: 3px; width: 200px; display: inherit;\">"+
               "               <div class=\"ps-scrollbar-x\" style=\"left: 0px; width: 173px;\"></div>"+
             "             </div>"+
             "             <div class=\"ps-scrollbar-y-rail\" style=\"top: 150px; right: 3px; height:0px; display: inherit;\">"+
               "               <div class=\"ps-scrollbar-y\" style=\"top: 55px; height: 144px;\"></div>"+
             "             </div>"+
           "           </div>"+
         "         </div>"+
         "         <!-- 课程/班级 -->"+
         "         <div class=\"es-bar-main active bar1\">"+
           "           <div class=\"bar-main-header\"><a href=\"javascript:;\" class=\"js-bar-shrink link-light\"><i class=\"es-icon es-icon-arrowforward\"></i></a>我的课程</div>"+
             "             <div class=\"bar-main-body ps-container\">"+
               "               <div class=\"text-center\">"+
                 "                 <div class=\"btn-group btn-action\">"+
                   "                   <a href=\"javascript:;\" class=\"btn btn-primary active\" id=\"bar-course-btn\">课程</a>"+
                 "                 </div>"+
               "               </div>"+
               "               <div id=\"bar-my-course\">"+
               "               <!-- 课程 -->"+
                 "                 <div class=\"course-list\">"+
                   "                   <div class=\"course-item\">"+
                     "                     <div class=\"course-img\">"+
                       "                       <a target=\"_blank\" href=\"\"><img class=\"transform img-responsive\" src=\"{0}/images/klxlearning/1.jpg\"></a>"+
                     "                     </div>"+
                     "                     <div class=\"progress progress-xs\">"+
                        "                        <div class=\"progress-bar\" role=\"progressbar\" aria-valuenow=\"0\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width: 0%\" data-toggle=\"tooltip\" data-placement=\"right\" title=\"\" data-original-title=\"40%\">"+
                       "                       </div>"+
                     "                     </div>"+
                     "                     <div class=\"course-info\">"+
                       "                       <div class=\"title\">"+
                       "                       <a target=\"_blank\" class=\"link-dark\" href=\"\">冬季奥林匹克运动组织体系</a>"+
                       "                       </div>"+
                     "                     </div>"+
                   "                   </div>"+
                   "                   <div class=\"course-item\">"+
                     "                     <div class=\"course-img\">"+
                       "                       <a target=\"_blank\" href=\"\">"+
                       "                       <img class=\"transform img-responsive\" src=\"{0}/images/klxlearning/2.jpg\">"+
                     "                     </a>"+
                       "                       </div>"+
                     "                     <div class=\"progress progress-xs\">"+
                       "                       <div class=\"progress-bar\" style=\"width: 0%\" data-toggle=\"tooltip\">"+
                       "                       </div>"+
                     "                     </div>"+
                     "                     <div class=\"course-info\">"+
                       "                       <div class=\"title\">"+
                         "                         <a target=\"_blank\" class=\"link-dark\" href=\"\">冬季奥林匹克运动组织体系</a>"+
                       "                       </div>"+
                     "                     </div>"+
                   "                   </div>"+
                   "                   <div class=\"course-item\">"+
                     "                     <div class=\"course-img\">"+
                       "                       <a target=\"_blank\" href=\"\">"+
                       "                       <img class=\"transform img-responsive\" src=\"{0}/images/klxlearning/3.jpg\">"+
                       "                       </a>"+
                     "                     </div>"+
                     "                     <div class=\"progress progress-xs\">"+
                       "                       <div class=\"progress-bar\" style=\"width: 16%\">"+
                       "                       </div>"+
                     "                     </div>"+
                     "                     <div class=\"course-info\">"+
                       "                       <div class=\"title\">"+
                         "                         <a target=\"_blank\" class=\"link-dark\" href=\"\">冬季奥林匹克运动组织体系</a>"+
                       "                       </div>"+
                     "                     </div>"+
                   "                   </div>"+
                   "                   <div class=\"course-item\">"+
                     "                     <div class=\"course-img\">"+
                       "                       <a target=\"_blank\" href=\"\">"+
                       "                       <img class=\"transform img-responsive\" src=\"{0}/images/klxlearning/1.jpg\">"+
                       "                       </a>"+
                     "                     </div>"+
                     "                     <div class=\"progress progress-xs\">"+
                       "                       <div class=\"progress-bar\" style=\"width: 0%\">"+
                       "                       </div>"+
                     "                     </div>"+
                     "                     <div class=\"course-info\">"+
                       "                       <div class=\"title\">"+
                         "                         <a target=\"_blank\" class=\"link-dark\" href=\"\">冬季奥林匹克运动组织体系</a>"+
                       "                       </div>"+
                     "                     </div>"+
                   "                   </div>"+
                   "                   <div class=\"course-item\">"+
                     "                     <div class=\"course-img\">"+
                       "                       <a target=\"_blank\" href=\"\"><img class=\"transform img-responsive\" src=\"{0}/images/klxlearning/5.jpg\"></a>"+
                     "                     </div>"+
                     "                     <div class=\"progress progress-xs\">"+
                       "                       <div class=\"progress-bar\" style=\"width: 0%\" data-toggle=\"tooltip\">"+
                       "                       </div>"+
                     "                     </div>"+
                     "                     <div class=\"course-info\">"+
                       "                       <div class=\"title\"><a target=\"_blank\" class=\"link-dark\" href=\"\">网校账务</a></div>"+
                     "                     </div>"+
                   "                   </div>"+
                 "                 </div>"+
               "               </div>"+
               "               <div class=\"ps-scrollbar-x-rail\" style=\"left: 0px; bottom: 3px; width: 200px; display: inherit;\">"+
                 "                 <div class=\"ps-scrollbar-x\" style=\"left: 0px; width: 173px;\"></div>"+
               "               </div>"+
               "               <div class=\"ps-scrollbar-y-rail \" style=\"top: 150px; right: 3px; height:0px; display: inherit;\">"+
                 "                 <div class=\"ps-scrollbar-y\" style=\"top: 55px; height: 144px;\"></div>"+
               "               </div>"+
           "           </div>"+
         "         </div>"+
         "         <!-- 通知 -->"+
         "         <div class=\"es-bar-main active bar1\">"+
           "           <div class=\"bar-main-header\"><a href=\"javascript:;\" class=\"js-bar-shrink link-light\"><i class=\"es-icon es-icon-arrowforward\"></i></a>通知</div>"+
           "           <div class=\"bar-main-body ps-container\">"+
             "             <ul class=\"bar-message\">"+
               "               <li class=\"media\">"+
                 "                 <div class=\"pull-left\">"+
                   "                   <span class=\"glyphicon glyphicon-volume-down media-object\"></span>"+
                 "                 </div>"+
                 "                 <div class=\"media-body1\">"+
                   "                   <div class=\"notification-body\">"+
       "       用户"+
                  "                   <a href=\"\" target=\"_blank\">demo_user</a>"+
       "       对你已经取消了关注！"+
                   "                   </div>"+
                   "                   <div class=\"notification-footer\">"+
                     "                     2016-07-14 15:21"+
                     "                     </div>"+
                 "                 </div>"+
               "               </li>"+
               "               <li class=\"media\">"+
                 "                 <div class=\"pull-left\">"+
                   "                   <span class=\"glyphicon glyphicon-volume-down media-object\"></span>"+
                 "                 </div>"+
                 "                 <div class=\"media-body1\">"+
                   "                   <div class=\"notification-body\">"+
         "         用户"+
                     "                     <a href=\"\" target=\"_blank\">demo_user</a>"+
         "         已经关注了你！"+
                   "                   </div>"+
                   "                   <div class=\"notification-footer\">"+
                     "                     2016-07-14 15:18"+
                     "                     </div>"+
                 "                 </div>"+
               "               </li>"+
               "               <li class=\"media\">"+
                 "                 <div class=\"pull-left\">"+
                   "                   <span class=\"glyphicon glyphicon-volume-down media-object\"></span>"+
                 "                 </div>"+
                 "                 <div class=\"media-body1\">"+
                  "                   <div class=\"notification-body\">"+
         "         您加入的课程<a href=\"\">《作业练习》</a>将在2016年07月04日到期。"+
                   "                   </div>"+
                   "                   <div class=\"notification-footer\">"+
                     "                     2016-06-24 18:13"+
                     "                     </div>"+
               "               </div>"+
                 "                 </li>"+
               "               <li class=\"media\">"+
                 "                 <div class=\"pull-left\">"+
                   "                   <span class=\"glyphicon glyphicon-volume-down media-object\"></span>"+
                 "                 </div>"+
                 "                 <div class=\"media-body1\">"+
                   "                   <div class=\"notification-body\">"+
         "         用户"+
                     "                     <a href=\"\" target=\"_blank\">sample_learner</a>"+
         "         已经关注了你！"+
                   "                   </div>"+
                   "                   <div class=\"notification-footer\">"+
                     "                     2016-06-22 11:19"+
                     "                     </div>"+
                 "                 </div>"+
               "               </li>"+

             "             </ul>"+
             "             <div class=\"ps-scrollbar-x-rail\" style=\"left: 0px; bottom: 3px; width: 200px; display: inherit;\">"+
               "               <div class=\"ps-scrollbar-x\" style=\"left: 0px; width: 173px;\"></div>"+
             "             </div>"+
             "             <div class=\"ps-scrollbar-y-rail\" style=\"top: 150px; right: 3px; height:0px; display: inherit;\">"+
               "               <div class=\"ps-scrollbar-y \" style=\"top: 55px; height: 144px;\"></div>"+
             "             </div>"+
           "           </div>"+
         "         </div>"+

      "         <!-- 学习历史 -->"+
         "         <div class=\"bar-popover-content\">"+
         "         </div>"+
     "     </div>"+
       
       "       </section>"+
     "     </div>"+
     "   </div>"+
   " </nav>"+
" </div>";

	/**
	 * FreeMarker calls this once for each invocation of the directive. It uses only the "deep"
	 * entry of params and the output writer of env. loopVars and body are never read, so nested
	 * content between the start and end tags is not rendered, and no loop variables are set. The
	 * directive's output is exactly the formatted markup. It writes nothing else before or after
	 * it.
	 */
	@Override
	public void execute(Environment env, Map params, TemplateModel[] loopVars, TemplateDirectiveBody body)
			throws TemplateException, IOException {
		// The "deep" value must arrive as a SimpleScalar, for example deep="2" written as a string
		// in the template. If the parameter is left out, params.get returns null and getAsString
		// throws a NullPointerException. A value of any other TemplateModel type fails the cast
		// with a ClassCastException. In both cases nothing has been written to the output yet, so
		// the page gets no partial sidebar.
		String deepsize = ((SimpleScalar) params.get("deep")).getAsString();
		// The Writer from env.getOut() is the stream FreeMarker is producing for the current
		// template position. Writing to it places the sidebar exactly where the directive tag
		// appears in the page. The directive does not close or flush the writer, because
		// FreeMarker still owns it after this method returns.
		Writer out = env.getOut();
		// MessageFormat.format parses the whole template on every call and replaces each {0} with
		// the prefix string, which is inserted as-is with no escaping. The markup is parsed as a
		// MessageFormat pattern. Any literal apostrophe added to it would act as a quote character
		// and must be written as two apostrophes, and any other curly brace would be read as a
		// format element. Both would change or break the output. The prefix is computed before
		// anything is written, so a bad "deep" value fails with no output at all.
		out.write(MessageFormat.format(LEARNING_CENTER_TEMPLATE,adjustdeeppath(deepsize)));
	}
	/**
	 * Turns the depth text into a relative path prefix, meaning the number of directory levels to
	 * climb from the rendering page. A depth of zero gets the current-directory marker "./"
	 * instead of an empty string. For a positive depth the method repeats "../" once per level.
	 * The result feeds only the {0} placeholder in execute, where it sits directly in front of
	 * each "/images/klxlearning/..." path in the markup.
	 */
	private String adjustdeeppath(String deepsize){
		// new Integer(String) parses the text in base 10 the same way Integer.parseInt does. It
		// throws NumberFormatException for null, for an empty string, for text with surrounding
		// spaces such as " 2", for non-digits, and for values outside the int range. The exception
		// propagates out of execute, so the template invocation fails. A leading minus sign is
		// accepted and gives a negative depth.
		int intdeep = new Integer(deepsize).intValue();
		// Starting from the empty string makes the loop below a pure append. It also decides what
		// is returned for a negative depth: the zero check fails and the loop never runs, so the
		// method returns "" unchanged.
		String ret = "";
		// Only exactly zero takes this branch. It is handled apart from the loop because the loop
		// would otherwise return an empty prefix for depth 0. Negative numbers skip this branch
		// and fall into the loop, which then does nothing.
		if(intdeep == 0){
			// For deep="0" the placeholder becomes "./", so every image path starts from the
			// directory of the page being rendered.
			ret = "./";
		}else{
			// The loop runs intdeep times, each time adding one "../" of three characters, so the
			// result has 3 × intdeep characters. For deep="3" the steps are i=0 "../", i=1
			// "../../", i=2 "../../../", and then 3 < 3 is false and the loop stops. For any value
			// below 1 the condition is false on entry and the loop body never runs.
			for (int i = 0; i < intdeep; i++) {
				// Each concatenation builds a new String that copies the previous one, so the work
				// grows with the square of the depth. This cost only matters for very large depth
				// values, well beyond normal directory nesting.
				ret = ret+"../";
			}
		}
		// The possible results are "./" for 0, "" for any negative number, and "../" repeated n
		// times for a positive n, for example "../../" for 2. No exception is raised here. Every
		// parsing failure has already happened at the conversion step above.
		return ret;
	}
}
