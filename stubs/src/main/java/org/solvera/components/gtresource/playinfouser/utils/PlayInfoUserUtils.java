package org.solvera.components.gtresource.playinfouser.utils;

import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
import org.solvera.components.gtresource.resource.service.IResourceService;

/** Stand-in for the platform's play total utilities. */
public class PlayInfoUserUtils {

    /**
     * Adds the play detail's length to the user's total on its resource. A play of a resource the
     * resource service does not know adds nothing.
     */
    public static void modifyPlayInfoUser(IResourceService resourceService, IPlayInfoUserService playInfoUserService, PlayDetailInfoBean playDetailInfo) {
        if (resourceService.findMediaResourceInfoById(playDetailInfo.getResourceId()) == null) {
            return;
        }
        PlayInfoUserBean total = playInfoUserService.findPlayInfoUser(playDetailInfo.getUserId(), playDetailInfo.getResourceId());
        if (total == null) {
            total = new PlayInfoUserBean();
            total.setUserId(playDetailInfo.getUserId());
            total.setResourceId(playDetailInfo.getResourceId());
        }
        total.setTotalPlayLength(total.getTotalPlayLength() + (playDetailInfo.getPlayLength() == null ? 0 : playDetailInfo.getPlayLength()));
        playInfoUserService.savePlayInfoUser(total);
    }
}
