// Stand-in for the crash SDK's kinds of crash report.
package com.ralnevan.insight;

public enum CrashType {
    JAVA, LAUNCH, NATIVE, ANR, DART, CUSTOM_JAVA, ENSURE, BLOCK
}
