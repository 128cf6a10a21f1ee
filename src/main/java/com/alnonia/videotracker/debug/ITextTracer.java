package com.alnonia.videotracker.debug;

public interface ITextTracer {
}
