// Stand-in for the networkbench (tingyun) APM agent: marker of an instrumented class.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
