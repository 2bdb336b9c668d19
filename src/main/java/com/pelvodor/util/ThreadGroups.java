package com.pelvodor.util;

public class ThreadGroups {

	public final static ThreadGroup saveGroup = new ThreadGroup("saveGroup");

	public final static ThreadGroup processGroup = new ThreadGroup("processGroup");

	public final static ThreadGroup loadGroup = new ThreadGroup("loadGroup");

	//utility: prints the active threads and tells if all threads are finished in a threadgroup
	public static boolean allThreadsFinished(ThreadGroup group){
		// Threads started after this count are not listed.
		Thread[] activeThreads = new Thread[group.activeCount()];
		group.enumerate(activeThreads,false);

		for (Thread t : activeThreads){
			if (t!=null)
			System.out.println(t);
		}

		// Checks activeCount again, so a thread ending after the listing still affects the result.
		if (group.activeCount()>0) return false;
		return true;
	}

}
