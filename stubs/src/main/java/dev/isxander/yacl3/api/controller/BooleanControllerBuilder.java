// Stand-in for YACL's toggle controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

public class BooleanControllerBuilder {
    /**
     * Parses strings; option ignored.
     */
    public static Function<String, Boolean> create(Option<Boolean> option) { return Boolean::parseBoolean; }
}
