// Stand-in for AndroidX WorkManager's internal database type; only named as a parameter type.
package androidx.work.impl;

public abstract class WorkDatabase {
}
