/*
 * Base class for picker entries; getChildList returns null unless a subclass overrides it, which
 * marks the entry as having no second-level list.
 */
package com.dalmevio.rentcustomer.views.twoline.entity;

import com.dalmevio.rentcustomer.views.twoline.IConditionEntity;

import java.io.Serializable;
import java.util.List;

public abstract class Condition implements IConditionEntity, Serializable {
   public <T extends Condition> List<T> getChildList(){
      return null;
  }
}
