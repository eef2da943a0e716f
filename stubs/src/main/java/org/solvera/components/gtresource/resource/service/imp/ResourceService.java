package org.solvera.components.gtresource.resource.service.imp;

import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded resources, each joined with the seeded media config it names. */
@Service("org.solvera.components.gtresource.resource.service.imp.ResourceService")
public class ResourceService implements IResourceService {
    @Autowired
    private SeedData seed;

    /** Null for an unknown resource. */
    @Override
    public ResourceInfoDto findMediaResourceInfoById(String resourceId) {
        ResourceInfoDto resource = seed.resources.stream().filter(r -> r.getResourceId().equals(resourceId)).findFirst().orElse(null);
        if (resource != null) {
            resource.setMediaConfigBean(seed.mediaConfigs.stream().filter(c -> c.getMultMediaConfigId().equals(resource.getMediaConfigId()))
                    .findFirst().orElse(null));
        }
        return resource;
    }
}
