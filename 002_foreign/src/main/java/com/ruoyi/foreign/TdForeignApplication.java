/*
 * Starts the Spring Boot application, then calls ScriptHotLoadWatch.start on two directories. An
 * exception from that call is caught and only logged, so the service keeps running without the
 * watcher.
 */
package com.ruoyi.foreign;

import com.ruoyi.common.security.annotation.EnableCustomConfig;
import com.ruoyi.common.security.annotation.EnableRyFeignClients;
import com.ruoyi.common.swagger.annotation.EnableCustomSwagger2;
import com.calvonia.framework.agent.ScriptHotLoadWatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 对外接口模块
 */
@EnableCustomConfig
@EnableCustomSwagger2
@EnableRyFeignClients
@SpringBootApplication
public class TdForeignApplication {

	private static final Logger log = LoggerFactory.getLogger(TdForeignApplication.class);

	public static void main(String[] args) {
		SpringApplication.run(TdForeignApplication.class, args);
		try {
			// Runs after SpringApplication.run returns. Both paths resolve against the process
			// working directory.
			ScriptHotLoadWatch.start("./libPath", "./scriptPath");
			log.info("对外接口模块:热加载功能,启动成功");
		} catch (Exception e) {
			log.info("对外接口模块:热加载功能,启动失败");
		}
		System.out.println("(♥◠‿◠)ﾉﾞ  对外接口模块启动成功   ლ(´ڡ`ლ)ﾞ");
	}

}
