/*
 * Self-service profile actions for the signed-in user: viewing and editing profile data, uploading
 * a head photo, changing the password, and reading a configured manager contact. Most handlers
 * first read the current user through PortalUserHolder, write changes through the base-user,
 * attachment or account service, then call rebuildCurrentUser so the session copy matches what was
 * saved. A photo upload travels from a temp file into the attachment service, and the returned
 * attachment id becomes the head photo in both the profile and the session's extended info.
 */
package org.solvera.solutions.klxelearning.web.usercenter.userinfo;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.token.WebToken;
import org.solvera.solutions.klxelearning.utils.ConstantsUtils;
import org.solvera.solutions.klxelearning.utils.portal.PortalUserHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户信息
 *
 */
@Controller("org.solvera.solutions.klxelearning.web.usercenter.userinfo.UserInfoController")
@RequestMapping("/user/userinfo")
public class UserInfoController {

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
    private IAccountService accountService;

    /**
     * Only renders the password form; the WebToken annotation with GENERATE is placed on this
     * entry page, not on updateUserPwd.
     */
    @RequestMapping(value = "/preFixPwd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE)
    public String preFixPwd() {
        return "userspace/securitysetting/fixpwd.ftl";
    }

    @RequestMapping(value = "/findUserInfo")
    public String findUserInfo(HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {

        AuthenticatedUserImpl currentUser = PortalUserHolder.getCurrentUser(request);

        model.addAttribute("userInfo", baseUserService.findBaseUserById(currentUser.getEntityID()));
        return "";
    }

    @RequestMapping(value = "/updateUserInfo")
    public String updateUserInfo(BaseUserBean userInfo, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {

        AuthenticatedUserImpl currentUser = PortalUserHolder.getCurrentUser(request);

        // Whatever userId the form bound is replaced by the session user's id, so the update
        // always targets the caller's own record.
        userInfo.setUserId(currentUser.getEntityID());

        // Success means the update touched at least one row; a count of 0 gives isSuccess false.
        boolean isSuccess = baseUserService.updateBaseUser(userInfo) > 0;
        model.addAttribute("isSuccess", isSuccess);

        // The session display name changes only when the update succeeded and a name was
        // submitted, so a form without userName keeps the old name.
        if (isSuccess && userInfo.getUserName() != null) {
            currentUser.setName(userInfo.getUserName());
        }

        // The session user is rebuilt whether or not the update succeeded.
        PortalUserHolder.rebuildCurrentUser(request, currentUser);
        return "";
    }

    @RequestMapping(value = "/uploadUserPhoto")
    public String uploadUserPhoto(MultipartFile file, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {

        AuthenticatedUserImpl currentUser = PortalUserHolder.getCurrentUser(request);

        // A random UUID file name under java.io.tmpdir keeps concurrent uploads from writing to
        // the same path.
        String filePath = System.getProperty("java.io.tmpdir") + File.separator + UUID.randomUUID().toString();
        File f = new File(filePath);
        file.transferTo(f);

        AttachmentBean attachment = new AttachmentBean();
        // The int cast wraps sizes above 2147483647 bytes to negative values.
        attachment.setAttachsize((int) file.getSize());
        String fileName = file.getOriginalFilename();
        attachment.setAttachname(fileName);
        attachment.setUpload_time(System.currentTimeMillis());
        attachment.setUploaduserid(currentUser.getEntityID());
        attachment.setUploadusername(currentUser.getName());
        attachmentService.saveAttachment(attachment, filePath);
        // deleteOnExit only schedules removal for JVM shutdown, so the temp file stays on disk
        // until then.
        f.deleteOnExit();

        // The id is read from the same bean after saveAttachment returns.
        String attachid = attachment.getAttachid();
        BaseUserBean userInfo = new BaseUserBean();
        userInfo.setUserId(currentUser.getEntityID());
        userInfo.setHeadPhoto(attachid);
        baseUserService.updateBaseUser(userInfo);

        // The extended-info map is changed in place, so the rebuild below carries the new photo id
        // into the session.
        Map<String, Object> extendAccountInfo = (Map) currentUser.getExtendAccountInfo();
        extendAccountInfo.put(ConstantsUtils.CURRENT_USER_EXTENDS_HEADPHOTO, attachid);

        PortalUserHolder.rebuildCurrentUser(request, currentUser);

        model.addAttribute(attachment);
        String requestURI = request.getRequestURI();
        // 非json请求时通知父页面刷新头像
        if (!requestURI.endsWith(".json") && !requestURI.endsWith(".jsonp") ) {
            String result = "<script type=\"text/javascript\">window.parent.updataimg('" + attachid + "');</script>";
            response.getWriter().write(result);
        }
        return "";
    }

    @RequestMapping(value = "/updateUserPwd")
    public String updateUserPwd(String password, String oldPassword, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {

        AuthenticatedUserImpl currentUser = PortalUserHolder.getCurrentUser(request);
        // 新密码不能为空，且须先核对当前密码
        if (!PropertyUtil.objectNotEmpty(password) || oldPassword == null || !oldPassword.equals(currentUser.getPassword())) {
            model.addAttribute("isSuccess", false);
            return "";
        }
        Map<String, Object> extendAccountInfo = (Map)currentUser.getExtendAccountInfo();
        // The session password changes before updateAccount's count is known, and the rebuild
        // below runs whatever that count is.
        currentUser.setPassword(password);

        AccountBean account = new AccountBean();
        account.setPassword(password);
        // The account id comes from the session's extended info under the account-id key and is
        // cast to String.
        account.setAccountId((String) extendAccountInfo.get(ConstantsUtils.CURRENT_USER_EXTENDS_ACCOUNTID));
        model.addAttribute("isSuccess", accountService.updateAccount(account) > 0);


        PortalUserHolder.rebuildCurrentUser(request, currentUser);
        return "";
    }

    @RequestMapping(value="/findManagerInformation")
    public String findManagerInformation(HttpServletRequest request, HttpServletResponse response, Model model) throws  Exception{
        // The contact text is read from the klxelearning componentsext config under
        // manager_contact_information and passed to the model as returned.
        model.addAttribute("managerInformation",ConfigHolder.getConfigValue("org.solvera.solutions.klxelearning.componentsext.config","manager_contact_information"));
        return "";
    }
}
