/*
 * Starts the Spring Boot service with the shared config, Swagger and Feign client annotations,
 * then starts a script hot-load watcher on two directories that are resolved against the working
 * directory.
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

@EnableCustomConfig
@EnableCustomSwagger2
@EnableRyFeignClients
@SpringBootApplication
public class RhForeignApplication {
    private static final Logger log = LoggerFactory.getLogger(RhForeignApplication.class);
    public static void main(String[] args) {
        SpringApplication.run(RhForeignApplication.class, args);
        try {
            // Runs only after SpringApplication.run has returned, so the web context is already
            // up; any exception here is caught and logged at info level, and the service keeps
            // running without hot loading.
            ScriptHotLoadWatch.start("./libPath", "./scriptPath");
            log.info("对外接口模块:热加载功能,启动成功");
        }catch (Exception e){
            log.info("对外接口模块:热加载功能,启动失败");
        }
        // Printed whether or not the watcher started.
        System.out.println("(♥◠‿◠)ﾉﾞ  对外接口模块启动成功   ლ(´ڡ`ლ)ﾞ");
    }
}
