/*
 * Resolves a login ID to an authenticated user for the login component. It loads the account
 * record, rejects blocked account states with Spring Security exceptions, and otherwise builds a
 * user object. The object carries id, login name, display name and stored password, plus head
 * photo and account id as extended info.
 */
package org.solvera.solutions.klxelearning.componentsext.login;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.login.authentication.IAuthenticateAction;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.solvera.components.userinfo.login.service.IUserLoginService;
import org.solvera.solutions.klxelearning.utils.ConstantsUtils;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.authentication.DisabledException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

public class CustomAuthenticateAction implements IAuthenticateAction {
    @Override
    public IAuthenticatedUser doAuthenticate(String inputLoginID) throws AuthenticationException {
        LoginAuthBean loginInfo = this.getLoginService().getLoginInfo(inputLoginID);
        if(loginInfo != null){
            // States are checked as 4, then 3, then 2. Any other value, such as 1, falls through
            // to a successful lookup.
            if (loginInfo.getAccountState() == 4) {
                throw new CredentialsExpiredException("该用户账号已作废：" + inputLoginID);
            }
            if (loginInfo.getAccountState() == 3) {
                throw new LockedException("该用户账号已锁定：" + inputLoginID);
            }
            if (loginInfo.getAccountState() == 2) {
                throw new DisabledException("该用户账号未激活：" + inputLoginID);
            }
            // The stored password is placed in the user object. This method never compares it with
            // any input.
            AuthenticatedUserImpl authUser = new AuthenticatedUserImpl(loginInfo.getUserId(), inputLoginID, loginInfo.getUserName(), loginInfo.getPassword());
            Map<String,Object> extInfo = new HashMap<>();
            // Keys come from ConstantsUtils so that code reading the current user's extended info
            // uses the same names.
            extInfo.put(ConstantsUtils.CURRENT_USER_EXTENDS_HEADPHOTO,loginInfo.getHeadPhoto());
            extInfo.put(ConstantsUtils.CURRENT_USER_EXTENDS_ACCOUNTID,loginInfo.getAccountId());
            authUser.setExtendAccountInfo(extInfo);
            return authUser;
        }else{
            // An unknown login ID gives a UsernameNotFoundException, which is distinct from the
            // state-based exceptions above.
            throw new UsernameNotFoundException("用户不存在：" + inputLoginID);
        }
    }

    /**
     * The class has no Spring annotation, so the service is looked up by bean name on every call
     * instead of injected.
     */
    private IUserLoginService getLoginService(){
        return (IUserLoginService) SpringBeanUtils.getBean("org.solvera.components.userinfo.login.service.impl.UserLoginServiceImpl");
    }
}
