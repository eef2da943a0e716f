package org.solvera.components.courseinfo.learninfo.service;

import java.util.List;

import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;

/** Stand-in for the platform's learn record service. */
public interface ILearnInfoService {
    void addLearnInfo(LearnInfo learnInfo);

    void addLearnRecord(LearninfoBean learninfoBean);

    LearninfoUserBean findSingleLearninfoUser(LearninfoUserBean learninfoUser);

    List<LearninfoUserBean> findLearninfoUserList(LearninfoUserQuery query);

    List<LearninfoUserBean> findLearninfoUserListByUser(LearninfoUserQuery query);

    List<LearninfoUserBean> findLearninfoUserByPage(LearninfoUserQuery query);

    Long countAnnualLearnTime(LearninfoUserQuery query);
}
