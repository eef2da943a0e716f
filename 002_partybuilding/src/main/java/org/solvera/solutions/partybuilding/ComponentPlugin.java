/*
 * Describes a local module to the host framework: display name, developer, version 1.0.0 and the
 * ids of the modules it depends on. Installation is judged by whether one marker table exists, and
 * the module reports itself as enabled unconditionally.
 */
package org.solvera.solutions.partybuilding;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter
{
	private static final long serialVersionUID = 1L;
	/**
	 * 开发人员信息
	 */
	public Developer[] developers()
	{
		return new Developer[] { new Developer("Vendor", "dev@vendor.example") };
	}

	/**
	 * 检查模块是否已安装
	 */
	public boolean checkInstall()
	{
		// The module counts as installed only if the marker table exists; its name is passed as a
		// one-element array to the inherited table check.
		return super.tableExist(new String[]{"GT_PARTYBUILDING_CHECKINSTALL"});
	}
	


	/**
	 * 模块名称
	 */
	public String name()
	{
		return "党建在线学习产品解决方案";

	}

	/**
	 * 模块版本
	 */
	public Version version()
	{
		return new Version(1, 0, 0);
	}

	/**
	 * 模块是否启用
	 */
	public boolean checkStatus()
	{
		// Hard-coded, so this module can never report itself as disabled.
		return true;
	}

	/**
	 * 依赖模块
	 */
	public DependencyModule[] dependencyModules()
	{
		// Ids are added in a fixed order, and ten entries are returned, one per module id.
		List<DependencyModule> dependencyModuleList = new ArrayList<DependencyModule>();
		dependencyModuleList.add(new DependencyModule("org.solvera.services.klxelearning"));
		//复合课程
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.composite"));
		//门户中心
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.portal"));
		//资讯
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.information"));
		//在线学习
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.ol"));
		//考试
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.exam"));
		//资源
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.resource"));
		//师资
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.teachers"));
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.trainingreq"));
		
		//教学点
		dependencyModuleList.add(new DependencyModule("org.solvera.bizmodules.classroom"));
		
		// Passing a zero-length array lets toArray allocate a DependencyModule array of the right
		// size.
		return dependencyModuleList.toArray(new DependencyModule[0]);
	}
}
