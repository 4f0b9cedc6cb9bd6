/*
 * Rule kinds, each mapped to an integer code; toString yields the code, so Mobile prints "1".
 */
package com.obderia.Model.validation;

public enum RuleType {
	None(-1),AuthCode(0),Mobile(1),Password(2),Nonempty(3),PlateNumber(4);   
	private int value = 0;
	private RuleType(int value) {    
	        this.value = value;    
	    }    
	@Override
	public String toString(){
		return String.valueOf(this.value);
	}
};
