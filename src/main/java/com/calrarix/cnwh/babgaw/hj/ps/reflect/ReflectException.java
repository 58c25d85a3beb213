package com.calrarix.cnwh.babgaw.hj.ps.reflect;

public class ReflectException extends RuntimeException {

	  public ReflectException(String message) {
		    super(message);
		  }

		  public ReflectException() {
		    super();
		  }

		  public ReflectException(Throwable cause) {
		    super(cause);
		  }
}
