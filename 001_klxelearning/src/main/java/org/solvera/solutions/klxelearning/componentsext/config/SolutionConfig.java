/*
 * Defines the solution's configuration items with their defaults, and moves values between the
 * config store and a ConfigParam bean. loadConfig walks ConfigParam's public fields and reads the
 * config value named after each field. saveConfig walks the same fields and writes each non-null
 * one back. So the only items that travel through ConfigParam are the four that have matching
 * fields. The other declared keys are only declared here.
 */
package org.solvera.solutions.klxelearning.componentsext.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("org.solvera.solutions.gtelearning.componentsext.config.SolutionConfig")
public class SolutionConfig implements Configurable<ConfigParam>{

    @Autowired
    private ConfigDepository configDepository;



    @Override
    public List<ConfigItem> initConfig() {
        List<ConfigItem> configList=new ArrayList<ConfigItem>();
        // The middle argument is the key. For the first four items it must equal a ConfigParam
        // field name to be loaded or saved.
        configList.add(new ConfigItem("网站标题","websitetitle","在线学习平台"));
        configList.add(new ConfigItem("网站关键字","websitekeywords","在线学习,直播,点播"));
        configList.add(new ConfigItem("网站支持","footersupport","Powered by SOLVERA 1.0.0 ©2016-2020 在线学习平台"));
        configList.add(new ConfigItem("课程版权","footerright"," 京ICP备123456789号"));
        configList.add(new ConfigItem("权限验证跳转","redirectWithAuth",""));
        configList.add(new ConfigItem("非权限验证跳转","redirectOutAuth",""));
        configList.add(new ConfigItem("管理员联系方式","manager_contact_information","示例学堂邮箱service@mail.example"));
        configList.add(new ConfigItem("账号注册方式","account_way","account,mobilePhone"));
        return configList;
    }

    @Override
    public ConfigParam loadConfig() {
        ConfigParam cp=new ConfigParam();
        // getFields() returns only public fields, so the field list here decides which keys are
        // read.
        Field[] fs=cp.getClass().getFields();
        BeanWrapperImpl impl=new BeanWrapperImpl(cp);
        for(int i=0;i<fs.length;i++){
            String fname=fs[i].getName();
            // The value goes through the bean setter, not the field directly, so a field without a
            // matching setter would make BeanWrapperImpl throw.
            impl.setPropertyValue(fname,getValue(fname));
        }
        return cp;
    }
    private String getValue(String key){
        // Reads with the plain namespace string, while saveConfig passes the same string through
        // codeEncode before writing.
        return (String) ConfigHolder.getConfigValue("org.solvera.solutions.klxelearning.componentsext.config",key);
    }

    @Override
    public void saveConfig(ConfigParam cp) {
        Field[] fs=cp.getClass().getFields();
        BeanWrapperImpl impl=new BeanWrapperImpl(cp);
        for(int i=0;i<fs.length;i++) {
            String fname = fs[i].getName();
            String value = (String)impl.getPropertyValue(fname);
            // Null values are skipped, so a null leaves the stored value unchanged, while an empty
            // string is written.
            if(value!=null)
                configDepository.update(ConfigHolder.codeEncode("org.solvera.solutions.klxelearning.componentsext.config"),fname,value);
        }
    }
}
