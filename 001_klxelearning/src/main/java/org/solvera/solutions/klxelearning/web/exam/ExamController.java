/*
 * Spring MVC controller mapped under /portal/exam; its single handler answers
 * /portal/exam/toQuestionBank with the view name that GoTo builds for the questionbank.ftl page.
 */
package org.solvera.solutions.klxelearning.web.exam;

import org.solvera.core.web.GoTo;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.solutions.klxelearning.web.exam.ExamController")
@RequestMapping("/portal/exam")
public class ExamController {

	public static final String PAGE_BASE_PATH = "exam/";

	/**
	 * 跳转到题库首页
	 */
	@RequestMapping("/toQuestionBank")
	public String toQuestionBank() {
		return new GoTo(this).sendPage("questionbank.ftl");
	}

}
