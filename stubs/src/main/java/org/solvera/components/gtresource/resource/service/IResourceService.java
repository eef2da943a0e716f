package org.solvera.components.gtresource.resource.service;

import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;

/** Stand-in for the platform's resource service. */
public interface IResourceService {
    ResourceInfoDto findMediaResourceInfoById(String resourceId);
}
