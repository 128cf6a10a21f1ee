/*
 * Turns config text into a Config through a JSON Parser and converts IOException into
 * ConfigException.
 */
package com.alnonia.core;

import java.io.IOException;

/**
 * 配置文件解析类
 */
public class ConfigParser {
    /**
     * Package-visible and non-final, so same-package code can swap in another Parser.
     */
    Parser parser = new JsonParser();

    /**
     * 解析配置文件
     *
     * @param content 配置文件
     * @return 配置实体{@link Config}类
     */
    public Config parseToConfig(String content) throws ConfigException {
        Config configEntity;
        try {
            // Null or empty content also ends here, because JsonParser reports it as an
            // IOException.
            configEntity = parser.parseToObject(content, Config.class);
        } catch (IOException e) {
            throw new ConfigException("Config parse failed!");
        }
        return configEntity;
    }
}
