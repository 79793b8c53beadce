/*
 * Room entity for the command table, with one row per command keyed by id. Scalar fields become
 * columns, metadata is embedded into the same row, and the parameter list is kept out of storage.
 * String getters turn null into an empty string, while the metadata and parameter getters return
 * the field as it is.
 */
package com.ixretro.database.data.device;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.List;

@Entity(tableName = "command", primaryKeys = {"id"})
public class ABCommandBean {

    @Embedded
    private MetadataBean metadata;

    // Primary key, so Room needs a non-null value here; getId still guards against null by
    // returning an empty string.
    @NonNull
    private String id;
    private String token;
    private String name;
    private String description;
    private String namespace;
    private String createdDate;
    private String updatedDate;
    private String deviceTypeId;



    // Room ignores this field, so it is neither written nor read back. An entity loaded from the
    // table has a null list until setParameters is called.
    @Ignore
    private List<ParametersBean> parameters;



    public String getCreatedDate() {
        return createdDate==null?"":createdDate;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public String getDeviceTypeId() {
        return deviceTypeId==null?"":deviceTypeId;
    }

    public String getId() {
        return id==null?"":id;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getNamespace() {
        return namespace==null?"":namespace;
    }

    // Can return null, unlike the string getters in this class.
    public List<ParametersBean> getParameters() {
        return parameters;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public String getUpdatedDate() {
        return updatedDate==null?"":updatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setParameters(List<ParametersBean> parameters) {
        this.parameters = parameters;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    // Declares no fields, so embedding it adds no columns to the command table.
    public static class MetadataBean {
    }

    // One declared parameter of a command: a name, a type string and a required flag that defaults
    // to false. Both string getters return an empty string for null.
    public static class ParametersBean {
        /**
         * required : false
         * name :
         * type :
         */

        private boolean required;
        private String name;
        private String type;

        public String getName() {
            return name==null?"":name;
        }

        public String getType() {
            return type==null?"":type;
        }

        public boolean isRequired() {
            return required;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
